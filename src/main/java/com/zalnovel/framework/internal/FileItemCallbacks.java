package com.zalnovel.framework.internal;

/**
 * Events raised by a file item as it is selected, opened, released or dismissed.
 */
public interface FileItemCallbacks {
    void onDismiss();

    void onSelected(Progress state);

    void onOpened(TotalProgress listOfFiles);

    void onReleased(TotalProgress listOfFiles);
}
