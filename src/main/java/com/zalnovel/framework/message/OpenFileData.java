/*
 * Carries a list of path strings across a Parcel as a Transferable message and, unlike the similar
 * desktop message, exposes the list through getPaths. The sender writes it with writeStringList,
 * and the receiver rebuilds it through CREATOR and the Parcel constructor. Equality and hash
 * follow the list's contents and order.
 */
package com.zalnovel.framework.message;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OpenFileData implements Transferable {
    private final List<String> paths;
    public static final Creator CREATOR = new Creator(null);

    public OpenFileData(List<String> paths) {
        Intrinsics.checkParameterIsNotNull(paths, "paths");
        this.paths = paths;
    }

    /**
     * Returns the stored list itself, not a copy, so any change made through it is seen by this
     * object.
     */
    public final List<String> getPaths() {
        return this.paths;
    }

    public OpenFileData(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        ArrayList stringArrayList = parcel.createStringArrayList();
        Intrinsics.checkExpressionValueIsNotNull(stringArrayList, "parcel.createStringArrayList()");
        // A null from the parcel throws here, so paths is never null afterwards.
        this.paths = stringArrayList;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeStringList(this.paths);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenFileData) {
                // Lists compare element by element in order, so ["a", "b"] differs from ["b",
                // "a"].
                if (Intrinsics.areEqual(this.paths, ((OpenFileData) obj).paths)) {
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
        return "OpenFileData(paths=" + this.paths + ")";
    }

    public static final class Creator implements android.os.Parcelable.Creator<OpenFileData> {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Receivers call this to rebuild the message; it hands all reading to the Parcel
         * constructor.
         */
        public OpenFileData createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new OpenFileData(parcel);
        }

        public OpenFileData[] newArray(int size) {
            return new OpenFileData[size];
        }
    }
}
