/*
 * Carries a single package-name string across a Parcel as a Transferable message. writeToParcel
 * writes one string, and the Parcel constructor, reached through CREATOR, reads exactly one back,
 * so both ends must stay in step. Equality and hash follow the string alone.
 */
package com.zalnovel.framework.message;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewInstanceData implements Transferable {
    private final String packageName;
    public static final Creator CREATOR = new Creator(null);

    public NewInstanceData(String packageName) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        this.packageName = packageName;
    }

    public NewInstanceData(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        // If the parcel held a null string the check throws, so packageName is never null once the
        // object is built.
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.packageName = readString;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Any field added later must be written here and read in the same order in the Parcel
        // constructor.
        parcel.writeString(this.packageName);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewInstanceData) {
                if (Intrinsics.areEqual(this.packageName, ((NewInstanceData) obj).packageName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String packageName = this.packageName;
        return packageName != null ? packageName.hashCode() : 0;
    }

    public String toString() {
        return "NewInstanceData(packageName=" + this.packageName + ")";
    }

    /**
     * Creator type for CREATOR. newArray only allocates an empty array of the given size for the
     * Parcel machinery.
     */
    public static final class Creator implements android.os.Parcelable.Creator<NewInstanceData> {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        public NewInstanceData createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new NewInstanceData(parcel);
        }

        public NewInstanceData[] newArray(int size) {
            return new NewInstanceData[size];
        }
    }
}
