/*
 * Carries a list of path strings across a Parcel as a Transferable message. Senders build it from
 * a list and call writeToParcel. Receivers rebuild it through CREATOR, which calls the Parcel
 * constructor, so both sides must agree on a single string-list entry. Equality and hash depend
 * only on the list contents.
 */
package com.zalnovel.framework.message;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AddItemDesktopData implements Transferable {
    private final List<String> paths;
    public static final Creator CREATOR = new Creator(null);

    public AddItemDesktopData(List<String> paths) {
        // The list is kept by reference, so later changes made by the caller show through this
        // object.
        Intrinsics.checkParameterIsNotNull(paths, "paths");
        this.paths = paths;
    }

    public AddItemDesktopData(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        ArrayList stringArrayList = parcel.createStringArrayList();
        // A null list in the parcel makes this check throw instead of storing null.
        Intrinsics.checkExpressionValueIsNotNull(stringArrayList, "parcel.createStringArrayList()");
        this.paths = stringArrayList;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This must stay the only write, to match the single createStringArrayList read in the
        // Parcel constructor.
        parcel.writeStringList(this.paths);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AddItemDesktopData) {
                if (Intrinsics.areEqual(this.paths, ((AddItemDesktopData) obj).paths)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<String> list = this.paths;
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        return "AddItemDesktopData(paths=" + this.paths + ")";
    }

    /**
     * The marker constructor only forwards to the private one, so that the static CREATOR field
     * can be built.
     */
    public static final class Creator implements android.os.Parcelable.Creator<AddItemDesktopData> {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        public AddItemDesktopData createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AddItemDesktopData(parcel);
        }

        public AddItemDesktopData[] newArray(int size) {
            return new AddItemDesktopData[size];
        }
    }
}
