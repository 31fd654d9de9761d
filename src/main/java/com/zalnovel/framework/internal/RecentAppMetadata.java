/*
 * Records the last package used for a MIME type, stored as JSON under last_used_app. The
 * no-argument constructor goes through the mask constructor with mask 1, so it stores an empty
 * name rather than null. RecentAppStore makes the same call for its fallback result.
 */
package com.zalnovel.framework.internal;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecentAppMetadata {

    @SerializedName("last_used_app")
    private final String lastUsedApp;

    /**
     * Rejects null, so the field holds the given name or construction fails.
     */
    public RecentAppMetadata(String packageName) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        this.lastUsedApp = packageName;
    }

    // Uses an empty package name when bit 1 of the mask is set
    public RecentAppMetadata(String packageName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : packageName);
    }

    public RecentAppMetadata() {
        this(null, 1, null);
    }

    public final String getLastUsedApp() {
        return lastUsedApp;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RecentAppMetadata) {
                RecentAppMetadata other = (RecentAppMetadata) o;
                if (Intrinsics.areEqual(lastUsedApp, other.lastUsedApp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is the string's own hash, so the empty name hashes to 0.
     */
    @Override
    public int hashCode() {
        if (lastUsedApp != null) {
            return lastUsedApp.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "RecentAppMetadata(packageName=" + lastUsedApp + ")";
    }
}
