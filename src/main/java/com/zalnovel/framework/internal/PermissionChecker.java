package com.zalnovel.framework.internal;

import android.content.Context;

public class PermissionChecker {

    private final Context context;
    private final String scheme;

    public PermissionChecker(Context context) {
        bnf.b(context, "context");
        this.context = context;
        this.scheme = "package";
    }

    /**
     * Only a result of exactly 0 from bz.b counts as granted.
     */
    public boolean hasPermission(String permission) {
        bnf.b(permission, "permission");

        return bz.b(context, permission) == 0;
    }
}
