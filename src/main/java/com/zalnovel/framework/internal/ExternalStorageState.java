package com.zalnovel.framework.internal;

import android.os.Environment;

/**
 * Reads the primary external storage state. Mounted storage is readable and writable; storage
 * mounted read-only is only readable.
 */
public final class ExternalStorageState {

    private ExternalStorageState() {
    }

    public static boolean isReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static boolean isWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
