package com.zalnovel.framework.internal;

import android.os.Looper;

/**
 * File operations block, so they must not run on the main thread.
 */
public final class ThreadChecks {

    private ThreadChecks() {
    }

    /**
     * Throws IllegalStateException when called on the main thread.
     */
    public static void verify() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
