package com.zalnovel.framework.internal;

/**
 * A batch of writes run by AppStorage.edit. The putString calls made inside run() are saved
 * together when it returns.
 */
public interface StorageTask {
    void run();
}
