package com.zalnovel.framework.internal;

import android.util.Log;

/**
 * Logs a message only when its priority is at least the configured level. Example: level WARN
 * passes WARN and ERROR only.
 */
public class LevelLogger implements axr {
    public LevelLogger(int level) {
        this.level = level;
    }

    public LevelLogger() {
        // INFO by default, so verbose and debug output is dropped.
        this(Log.INFO);
    }

    @Override
    public boolean a(String tag, int level) {
        // The tag plays no part. Only the numeric priority is compared against the level.
        return this.level <= level;
    }

    @Override
    public void a(String logTag, String message, Throwable throwable) {
        // Logs at DEBUG level.
        if(a(logTag, Log.DEBUG))
            Log.d(logTag, message, throwable);
    }

    public void verbose(String logTag, String message, Throwable throwable) {
        if(a(logTag, Log.VERBOSE))
            Log.v(logTag, message, throwable);
    }

    public void info(String logTag, String message, Throwable throwable) {
        if(a(logTag, Log.INFO))
            Log.i(logTag, message, throwable);
    }

    /**
     * Logs at WARN level.
     */
    @Override
    public void d(String logTag, String message, Throwable throwable) {
        if(a(logTag, Log.WARN))
            Log.w(logTag, message, throwable);
    }

    @Override
    public void e(String logTag, String message, Throwable throwable) {
        if(a(logTag, Log.ERROR))
            Log.e(logTag, message, throwable);
    }

    @Override
    public void a(String logTag, String message) {
        a(logTag, message, null);
    }

    @Override
    public void b(String logTag, String message) {
        verbose(logTag, message, null);
    }

    @Override
    public void c(String logTag, String message) {
        info(logTag, message, null);
    }

    @Override
    public void d(String logTag, String message) {
        d(logTag, message, null);
    }

    @Override
    public void e(String logTag, String message) {
        e(logTag, message, null);
    }

    @Override
    public void a(int priority, String logTag, String message) {
        println(priority, logTag, message, false);
    }

    public void println(int priority, String logTag, String message, boolean force) {
        // force skips the level check. a(int, String, String) never forces.
        if(force || a(logTag, priority)) {
            Log.println(priority, logTag, message);
        }
    }

    private int level;
}
