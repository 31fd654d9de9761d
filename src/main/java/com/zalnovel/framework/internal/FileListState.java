/*
 * An immutable snapshot of a file list screen: the files, view mode, sort criterion, pointer flag,
 * focus and right-click positions, selected paths, cut items and multi-select flag. The
 * constructor rejects null for its five reference arguments and takes ints and booleans as given.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class FileListState {
    private final List<FileMetadata> fileMetadataList;
    private final ViewMode listMode;
    private final boolean pointerConnected;
    private final int focusedPosition;
    /**
     * Holds universal paths; nothing here ties them to focusedPosition or to fileMetadataList.
     */
    private final Set<String> selectedPaths;
    /**
     * Holds item view models rather than FileMetadata entries.
     */
    private final List<FileItemViewModel> cutFiles;
    private final SortCriterion sortCriterion;
    /**
     * rightClickedPosition and focusedPosition are stored without any range check.
     */
    private final int rightClickedPosition;
    /**
     * Stored independently of selectedPaths; the constructor does not check that the two agree.
     */
    private final boolean multiSelect;

    public final List<FileMetadata> getFileMetadataList() {
        return this.fileMetadataList;
    }

    public final ViewMode getListMode() {
        return this.listMode;
    }

    public final boolean isPointerConnected() {
        return this.pointerConnected;
    }

    public final int getFocusedPosition() {
        return this.focusedPosition;
    }

    public final Set<String> getSelectedPaths() {
        return this.selectedPaths;
    }

    public final List<FileItemViewModel> getCutFiles() {
        return this.cutFiles;
    }

    public final SortCriterion getSortCriterion() {
        return this.sortCriterion;
    }

    public final int getRightClickedPosition() {
        return this.rightClickedPosition;
    }

    public final boolean isMultiSelect() {
        return this.multiSelect;
    }

    /**
     * The three collections are stored as the passed references, not copied, so later changes to a
     * mutable collection show through the getters.
     */
    public FileListState(List<FileMetadata> fileMetadataList, ViewMode listMode, boolean pointerConnected, int focusedPosition, Set<String> selectedPaths, List<FileItemViewModel> cutFiles, SortCriterion sortCriterion, int rightClickedPosition, boolean multiSelect) {
        Intrinsics.checkParameterIsNotNull(fileMetadataList, "fileMetadataList");
        Intrinsics.checkParameterIsNotNull(listMode, "listMode");
        Intrinsics.checkParameterIsNotNull(selectedPaths, "selectedPaths");
        Intrinsics.checkParameterIsNotNull(cutFiles, "cutFiles");
        Intrinsics.checkParameterIsNotNull(sortCriterion, "sortCriterion");
        this.fileMetadataList = fileMetadataList;
        this.listMode = listMode;
        this.pointerConnected = pointerConnected;
        this.focusedPosition = focusedPosition;
        this.selectedPaths = selectedPaths;
        this.cutFiles = cutFiles;
        this.sortCriterion = sortCriterion;
        this.rightClickedPosition = rightClickedPosition;
        this.multiSelect = multiSelect;
    }
}
