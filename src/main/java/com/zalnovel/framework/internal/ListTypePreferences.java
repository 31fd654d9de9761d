/*
 * Stores the chosen ViewMode in the default shared preferences as the enum constant's name and
 * reads it back. It falls back to LIST when nothing is stored or when the stored text no longer
 * matches a constant.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class ListTypePreferences{

    private final Context context;
    private final SharedPreferences preferences;
    private final String listTypeKey = "com.zalnovel.fileexplorer.list_type";

    public final ViewMode getListType() {
        String typeAsString = this.preferences.getString(this.listTypeKey, "");
        Intrinsics.checkExpressionValueIsNotNull(typeAsString, "typeAsString");
        // A missing key reads as "" and returns LIST. A stored name that matches no constant makes
        // valueOf throw, and the catch returns LIST, so renaming a constant resets stored choices
        // to LIST.
        if (((CharSequence)typeAsString).length() == 0) {
            return ViewMode.LIST;
        } else {
            ViewMode listType;
            try {
                listType = ViewMode.valueOf(typeAsString);
            } catch (Exception e) {
                listType = ViewMode.LIST;
            }

            return listType;
        }
    }

    public final void setListType(ViewMode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        // apply writes to disk asynchronously, but getListType in this process sees the new value
        // right away.
        this.preferences.edit().putString(this.listTypeKey, mode.name()).apply();
    }

    public ListTypePreferences(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }
}
