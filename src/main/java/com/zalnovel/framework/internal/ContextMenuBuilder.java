package com.zalnovel.framework.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class ContextMenuBuilder {
    private final MenuProvider menuProvider;

    /**
     * An empty selection, or a click on a file outside the selection, picks the menu by the
     * clicked file's type. When the clicked file is in the selection (matched by universal path):
     * a folder entry from CollectionsKt.singleOrNull gives the folder menu. Otherwise more than one selected file gives
     * the few-files menu, and a single file keeps the file menu.
     */
    public MenuPropertyState buildMenuState(FileItemViewModel rightClickedFile, List<FileItemViewModel> selectedFiles, RightClickEvent rightClickEvent) {
        Intrinsics.checkParameterIsNotNull(rightClickedFile, "rightClickedFile");
        Intrinsics.checkParameterIsNotNull(selectedFiles, "selectedFiles");
        Intrinsics.checkParameterIsNotNull(rightClickEvent, "rightClickEvent");
        List<MenuEntry> list = menuProvider.getFileMenu();


        if (selectedFiles instanceof Collection && ((Collection) selectedFiles).isEmpty()) {
            list = fallbackMenu(rightClickedFile);
        } else {
            Iterable<FileItemViewModel> files = selectedFiles;
            Iterator<FileItemViewModel> iterator = files.iterator();

            do {
                if (!iterator.hasNext()) {
                    list = fallbackMenu(rightClickedFile);
                    break;
                }

                FileItemViewModel file = iterator.next();
                if (Intrinsics.areEqual((Object) file.getUniversalPath(), (Object) rightClickedFile.getUniversalPath())) {
                    FileItemViewModel first = CollectionsKt.singleOrNull(selectedFiles);
                    if (first != null && first.isFolder()) {
                        list = menuProvider.getFolderMenu();
                    } else if (selectedFiles.size() > 1) {
                        list = menuProvider.getFewFilesMenu();
                    }

                    break;
                }
            } while (true);
        }

        return new MenuPropertyState(list, rightClickEvent.getPosition(), rightClickEvent.getPoint());
    }

    // Menu picked by the clicked file's type when that file is not part of the selection.
    private List<MenuEntry> fallbackMenu(FileItemViewModel rightClickedFile) {
        List<MenuEntry> menu;
        switch (rightClickedFile.getFileType()) {
            case 0:
                menu = menuProvider.getImageMenu();
                break;
            case 8:
                menu = menuProvider.getFolderMenu();
                break;
            default:
                menu = menuProvider.getFileMenu();
        }

        return menu;
    }

    /**
     * Paste is offered only when the clipboard holds something. An empty clipboard offers only a
     * new folder.
     */
    public List<MenuEntry> getPasteMenu(List<FileMetadata> clipboardContent) {
        Intrinsics.checkParameterIsNotNull(clipboardContent, "clipboardContent");
        List<MenuEntry> menu;

        menu = !((Collection) clipboardContent).isEmpty()
                ? menuProvider.getBackgroundMenu()
                : menuProvider.getNewFolderMenu();
        return menu;
    }

    public ContextMenuBuilder(MenuProvider menuProvider) {
        Intrinsics.checkParameterIsNotNull(menuProvider, "menuProvider");
        this.menuProvider = menuProvider;
    }
}
