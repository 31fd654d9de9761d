/*
 * Holds one MIME type with a list of package names, serialised under mime_type and remove_apps.
 * getRemoveApps returns the stored list itself, and TrashAppStore adds and removes names through
 * it, so changes land in this instance.
 */
package com.zalnovel.framework.internal;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrashAppMetadata {

    @SerializedName("mime_type")
    private final String mimeType;
    @SerializedName("remove_apps")
    private final ArrayList<String> removeApps;
    public static final Companion Companion;
    private static final TrashAppMetadata EMPTY;

    public TrashAppMetadata(String mimeType, ArrayList<String> removeApps) {
        Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        Intrinsics.checkParameterIsNotNull(removeApps, "removeApps");
        this.mimeType = mimeType;
        this.removeApps = removeApps;
    }

    // Uses a new empty list when bit 2 of the mask is set
    public TrashAppMetadata(String mimeType, ArrayList removeApps, int mask, DefaultConstructorMarker marker) {
        // The mask is checked before the delegated null check, so null with mask 2, as the static
        // block and TrashAppStore pass, gets a fresh empty list.
        this(mimeType, (mask & 2) != 0 ? new ArrayList<String>() : (ArrayList<String>) removeApps);
    }

    public static final class Companion {

        private Companion() {
        }
    }

    public final ArrayList<String> getRemoveApps() {
        return this.removeApps;
    }

    static {
        Companion = new Companion();
        EMPTY = new TrashAppMetadata("", null, 2, null);
    }
}
