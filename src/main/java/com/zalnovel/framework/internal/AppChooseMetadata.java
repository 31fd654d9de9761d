/*
 * Holds a chosen handler as three strings, a MIME type, a package and a launch name, which Gson
 * reads and writes under snake_case keys. One shared instance has all three strings empty. The
 * static getEmpty and Companion.getEmpty both return that same object. Equality and hashing cover
 * all three strings, so two instances with the same strings match in sets and maps.
 */
package com.zalnovel.framework.internal;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppChooseMetadata {

    @SerializedName("mime_type")
    private final String mimeType;
    @SerializedName("package_name")
    private final String packageName;
    @SerializedName("launch_name")
    private final String launchName;
    public static final Companion Companion;
    /**
     * Built in the static block after Companion, and every call to getEmpty returns this one
     * instance.
     */
    private static final AppChooseMetadata EMPTY;

    /**
     * Each argument must be non-null, and a null throws before any field is set.
     */
    public AppChooseMetadata(String mimeType, String packageName, String launchName) {
        Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(launchName, "launchName");
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.launchName = launchName;
    }

    public static final class Companion {

        private Companion() {
        }

        public final AppChooseMetadata getEmpty() {
            return AppChooseMetadata.getEmpty();
        }
    }

    public static final AppChooseMetadata getEmpty() {
        return EMPTY;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getLaunchName() {
        return this.launchName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppChooseMetadata) {
                AppChooseMetadata other = (AppChooseMetadata) o;
                if (Intrinsics.areEqual(mimeType, other.mimeType) && Intrinsics.areEqual(packageName, other.packageName)
                        && Intrinsics.areEqual(launchName, other.launchName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes as ((mime * 31) + package) * 31 + launch, so the empty instance
        // hashes to 0 because each empty string hashes to 0.
        int result = (mimeType != null ? mimeType.hashCode() : 0) * 31;
        result = (result + (packageName != null ? packageName.hashCode() : 0)) * 31;
        return result + (launchName != null ? launchName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppChooseMetadata(mimeType=" + mimeType + ", packageName=" + packageName + ", launchName=" + launchName + ")";
    }

    static {
        Companion = new Companion();
        EMPTY = new AppChooseMetadata("", "", "");
    }
}
