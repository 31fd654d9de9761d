package com.zalnovel.framework.internal;

/**
 * What the file list adapter and its row holders read from the file list: the items by position,
 * their count, and the row the pointer hovers over.
 */
public interface FileItemDelegate {

    FileItemViewModel getFile(int position);

    int getFileCount();

    /**
     * -1 clears the hover focus.
     */
    void setFocusPosition(int position);
}
