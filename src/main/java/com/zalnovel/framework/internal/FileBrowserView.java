package com.zalnovel.framework.internal;

import android.graphics.Point;
import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * The screen FileBrowserPresenter drives. The activity that hosts the file browser implements it;
 * every call arrives on the main thread.
 */
public interface FileBrowserView {

    /**
     * Shows or hides the select-all box; either way it is unchecked.
     */
    void setSelectAllVisible(boolean show);

    void setActionsVisibility(int visibility);

    /**
     * A directory finished loading.
     */
    void onLoadComplete();

    void showItems(List<ColumnHeaderViewModel> columns);

    void showIndeterminateProgress();

    void hideIndeterminateProgress();

    void updateFileItems(DiffUtil.DiffResult diffResult);

    void showNewFolderPopup();

    void showRenamePopups(List<FileItemViewModel> files);

    void showDeleteConfirmation(List<FileItemViewModel> files);

    void showMessage(String message);

    void setListModeIcon(int iconResource);

    void setListMode(boolean list);

    void setHeaderColumnVisibility(int visibility);

    void setFilesCount(int selectedItems, int allItems);

    /**
     * Opens the search box when searchBox is true; otherwise restores the toolbar, with the
     * selection controls shown only when fileExplorer is true.
     */
    void setSearchMode(boolean searchBox, boolean fileExplorer);

    /**
     * Applies a diff of the side directories.
     */
    void showUpdate(DiffUtil.DiffResult diffResult);

    /**
     * Applies a diff of the tabs.
     */
    void hideUpdate(DiffUtil.DiffResult diffResult);

    void showMenu(List<? extends MenuEntry> menuItems, int position, Point clickedOn);

    void resetFileList();

    void requestPermissions(String[] permissions, int requestCode);
}
