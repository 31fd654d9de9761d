package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * String key-value store backed by the app's default SharedPreferences, so every instance, whatever
 * its context, reads and writes the same values, and they survive a restart of the app.
 */
public final class AppStorage {

    private final Context context;
    private SharedPreferences preferences;
    /**
     * Open only while an edit task runs; putString writes into it instead of saving on its own.
     */
    private SharedPreferences.Editor editor;

    public AppStorage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Opens the preferences, which starts loading them from disk in the background, so the first
     * read later does not wait for the file.
     */
    public final void start() {
        open();
    }

    public final String getString(String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return open().getString(key, defaultValue);
    }

    /**
     * Inside an edit task the value is saved with the task's other writes; otherwise it is saved
     * at once.
     */
    public final synchronized void putString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (editor != null) {
            editor.putString(key, value);
        } else {
            open().edit().putString(key, value).commit();
        }
    }

    /**
     * Runs the task and saves all of its writes in one synchronous commit, so they are on disk
     * when this returns. Tasks from different threads run one at a time.
     */
    public final synchronized void edit(StorageTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        editor = open().edit();
        try {
            task.run();
            editor.commit();
        } finally {
            editor = null;
        }
    }

    private SharedPreferences open() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }
}
