/*
 * Logger for the Fabric SDK that writes to Android's Log only when a message's priority reaches a
 * threshold set at construction. Every level method and each two-argument shorthand goes through
 * isLoggable, which ignores the tag. The verbose and info variants that take a Throwable are extra
 * public methods, and the two-argument v and i forms call them.
 */
package com.zalnovel.framework.internal;

import android.util.Log;

import io.fabric.sdk.android.Logger;

public class LevelLogger implements Logger {
    public LevelLogger(int level) {
        this.level = level;
    }

    public LevelLogger() {
        // The default threshold is INFO, so debug and verbose output is dropped.
        this(Log.INFO);
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        // Priorities rise from VERBOSE to ERROR, so a message passes when its priority is at or
        // above the threshold: with INFO, WARN passes and DEBUG does not.
        return this.level <= level;
    }

    @Override
    public void d(String logTag, String message, Throwable throwable) {
        if(isLoggable(logTag, Log.DEBUG))
            Log.d(logTag, message, throwable);
    }

    public void verbose(String logTag, String message, Throwable throwable) {
        if(isLoggable(logTag, Log.VERBOSE))
            Log.v(logTag, message, throwable);
    }

    public void info(String logTag, String message, Throwable throwable) {
        if(isLoggable(logTag, Log.INFO))
            Log.i(logTag, message, throwable);
    }

    @Override
    public void w(String logTag, String message, Throwable throwable) {
        if(isLoggable(logTag, Log.WARN))
            Log.w(logTag, message, throwable);
    }

    @Override
    public void e(String logTag, String message, Throwable throwable) {
        if(isLoggable(logTag, Log.ERROR))
            Log.e(logTag, message, throwable);
    }

    @Override
    public void d(String logTag, String message) {
        d(logTag, message, null);
    }

    @Override
    public void v(String logTag, String message) {
        verbose(logTag, message, null);
    }

    @Override
    public void i(String logTag, String message) {
        info(logTag, message, null);
    }

    @Override
    public void w(String logTag, String message) {
        w(logTag, message, null);
    }

    @Override
    public void e(String logTag, String message) {
        e(logTag, message, null);
    }

    @Override
    public void log(int priority, String logTag, String message) {
        println(priority, logTag, message, false);
    }

    public void println(int priority, String logTag, String message, boolean force) {
        // force skips the level check. log(int, String, String) never forces.
        if(force || isLoggable(logTag, priority)) {
            Log.println(priority, logTag, message);
        }
    }

    /**
     * Threshold priority, set by the constructor and not changed afterwards.
     */
    private int level;
}
