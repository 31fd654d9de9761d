/*
 * Wraps two AppOpsManager calls that exist only from Android M onward and gives fixed fallbacks on
 * older devices, so callers need no version checks of their own.
 */
package com.zalnovel.framework.internal;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class AppOpsUtils {

    public static String permissionToOp(String permission) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsManager.permissionToOp(permission);
        }

        // Below M no permission-to-op mapping is looked up, so callers get null.
        return null;
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
            return appOps.noteProxyOp(op, proxiedPackageName);
        }

        // Below M nothing is noted and the op is reported as ignored.
        return AppOpsManager.MODE_IGNORED;
    }
}
