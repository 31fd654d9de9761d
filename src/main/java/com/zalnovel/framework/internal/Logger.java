package com.zalnovel.framework.internal;

import android.util.Log;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Minimal logger that forwards errors to the planted trees.
 */
public class Logger {

    /**
     * error() is the only public entry point. Subclasses must implement log().
     */
    public static abstract class Tree {
        final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        /**
         * The tag is per thread and used once. Clearing it stops it from tagging a later message.
         */
        String nextTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            }
            return tag;
        }

        public void error(Throwable t) {
            prepareLog(Log.ERROR, t, null);
        }

        protected boolean isLoggable(String tag, int priority) {
            // By default this defers to the deprecated isLoggable(int), which returns true.
            return isLoggable(priority);
        }

        private void prepareLog(int priority, Throwable t, String message, Object... args) {
            // Consume tag even when message is not loggable so that next message is correctly tagged.
            String tag = nextTag();

            if (!isLoggable(tag, priority)) {
                return;
            }
            // An empty message is handled like a null one.
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (t == null) {
                    return; // Swallow message if it's null and there's no throwable.
                }
                message = stackTraceToString(t);
            } else {
                // Formatting happens only when args are given, so a message containing '%' with no
                // args is passed through unchanged.
                if (args.length > 0) {
                    message = formatMessage(message, args);
                }
                if (t != null) {
                    message += "\n" + stackTraceToString(t);
                }
            }

            log(priority, tag, message, t);
        }

        /**
         * Formats a log message with optional arguments.
         */
        protected String formatMessage(String message, Object[] args) {
            return String.format(message, args);
        }

        private String stackTraceToString(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        /**
         * Writes a prepared log message.
         */
        protected abstract void log(int priority, String tag, String message, Throwable t);

        /** Return whether a message at {@code priority} should be logged. */
        @Deprecated
        protected boolean isLoggable(int priority) {
            return true;
        }
    }

    private static final Tree[] NO_TREES = new Tree[0];
    /**
     * Reads of TREES below each see one snapshot of the array. While it is NO_TREES, error() does
     * nothing.
     */
    private static final List<Tree> TREE_LIST = new ArrayList<>();

    /** Set of currently planted {@linkplain Tree trees}. */
    static volatile Tree[] TREES = NO_TREES;

    /**
     * Fans each error out to every planted tree. Its own log() is never reached because error() is
     * overridden.
     */
    private static final Tree ROOT_TREE = new Tree() {
        @Override
        public void error(Throwable t) {
            for (Tree tree : TREES) {
                tree.error(t);
            }
        }

        @Override protected void log(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }
    };


    public static void error(Throwable t) {
        ROOT_TREE.error(t);
    }
}
