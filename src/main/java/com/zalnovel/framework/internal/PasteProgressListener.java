package com.zalnovel.framework.internal;

/**
 * Progress of a paste job: its start, the progress of each file and of the whole job, and its end.
 */
public interface PasteProgressListener {
    void onStop();

    void onFileProgress(Progress progress);

    void onTotalProgress(TotalProgress total);

    void onStart(TotalProgress total);
}
