package com.zalnovel.framework.internal;

import android.content.pm.ResolveInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable value for one app choice: the resolved activity plus three flags for removed, last
 * used and default app. Equality and hashing cover all four fields, so two specs that share a
 * ResolveInfo but differ in any flag are different values. The mask-taking constructor supplies
 * default flag values, and the one-argument constructor routes through it.
 */
public final class AppChooserSpec {

    private final ResolveInfo resolveInfo;
    private final boolean removed;
    private final boolean lastUsed;
    private final boolean defaultApp;

    public AppChooserSpec(ResolveInfo resolveInfo, boolean removed, boolean lastUsed, boolean defaultApp) {
        Intrinsics.checkParameterIsNotNull(resolveInfo, "resolveInfo");
        this.resolveInfo = resolveInfo;
        this.removed = removed;
        this.lastUsed = lastUsed;
        this.defaultApp = defaultApp;
    }

    public final ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public final boolean isRemoved() {
        return removed;
    }

    public final boolean isLastUsed() {
        return lastUsed;
    }

    // Bits 2, 4 and 8 of mask reset the matching flag to false
    public AppChooserSpec(ResolveInfo resolveInfo, boolean removed, boolean lastUsed, boolean defaultApp, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 clears removed and lastUsed but keeps the passed defaultApp. Mask 14,
        // which is 2+4+8 and is used by the one-argument constructor, clears all three. Bit 1 has
        // no effect here.
        this(resolveInfo, (mask & 2) != 0 ? false : removed, (mask & 4) != 0 ? false : lastUsed, (mask & 8) != 0 ? false : defaultApp);
    }

    /**
     * All three flags false, as AppResolver builds a spec for each resolved activity.
     */
    public AppChooserSpec(ResolveInfo resolveInfo) {
        this(resolveInfo, false, false, false, 14, null);
    }

    public final String getPackageName() {
        // Reads through activityInfo, so the ResolveInfo must have one set or this throws
        // NullPointerException.
        return resolveInfo.activityInfo.packageName;
    }

    public final boolean isDefaultApp() {
        return defaultApp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AppChooserSpec) {
            AppChooserSpec appChooserSpec = (AppChooserSpec) other;
            if (Intrinsics.areEqual(this.resolveInfo, appChooserSpec.resolveInfo)) {
                if ((this.removed == appChooserSpec.removed) && (this.lastUsed == appChooserSpec.lastUsed)) {
                    if (this.defaultApp == appChooserSpec.defaultApp) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        ResolveInfo resolveInfo = this.resolveInfo;
        // Uses a 31-multiplier hash over the four fields in declaration order, with booleans
        // counting as 1 or 0, so it agrees with equals. Example: a ResolveInfo hash of 5 with only
        // lastUsed set gives ((5*31+0)*31+1)*31+0 = 148986.
        int hashCode = (resolveInfo != null ? resolveInfo.hashCode() : 0) * 31;
        int removedHash = removed ? 1 : 0;
        int withRemoved = (hashCode + removedHash) * 31;
        int lastUsedHash = lastUsed ? 1 : 0;
        int withLastUsed = (withRemoved + lastUsedHash) * 31;
        return withLastUsed + (defaultApp ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AppChooserSpec(resolveInfo=" + this.resolveInfo + ", removed=" + this.removed + ", lastedUsed=" + this.lastUsed + ", defaultApp=" + this.defaultApp + ")";
    }
}
