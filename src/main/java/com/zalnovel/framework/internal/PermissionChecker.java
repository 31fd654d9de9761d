/*
 * Answers whether the app holds a given Android permission by passing the stored Context and the
 * permission name to ContextCompat.checkSelfPermission.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public class PermissionChecker {

    private final Context context;
    private final String scheme;

    public PermissionChecker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.scheme = "package";
    }

    /**
     * Only PERMISSION_GRANTED from ContextCompat.checkSelfPermission counts as granted.
     */
    public boolean hasPermission(String permission) {
        // A null permission name throws here, before the system is asked.
        Intrinsics.checkParameterIsNotNull(permission, "permission");

        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
