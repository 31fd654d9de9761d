/*
 * Gives fixed answers: the shared DefaultInstance for whatever application is passed, and debug
 * mode off for every context.
 */
package com.zalnovel.framework.internal;

import android.app.Application;
import android.content.Context;

public final class PlatformHelper {

    public static DefaultInstance getInstance(Application application) {
        return DefaultInstance.INSTANCE;
    }

    public static boolean isDebugMode(Context context) {
        return false;
    }
}
