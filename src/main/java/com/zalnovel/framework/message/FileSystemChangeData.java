/*
 * Pairs an old and a new path string and moves them across a Parcel as a Transferable message.
 * writeToParcel puts oldPath and then newPath, and the Parcel constructor reached through CREATOR
 * reads them back in that same order. Equality compares both paths, and the hash mixes them so
 * that the order of the pair matters.
 */
package com.zalnovel.framework.message;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileSystemChangeData implements Transferable {
    private final String newPath;
    private final String oldPath;
    public static final Creator CREATOR = new Creator(null);

    public FileSystemChangeData(String oldPath, String newPath) {
        Intrinsics.checkParameterIsNotNull(oldPath, "oldPath");
        Intrinsics.checkParameterIsNotNull(newPath, "newPath");
        this.oldPath = oldPath;
        this.newPath = newPath;
    }

    public FileSystemChangeData(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Reads must follow the write order; swapping them would silently exchange the old and new
        // paths.
        String oldPath = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(oldPath, "parcel.readString()");
        String newPath = parcel.readString();
        // A missing string fails the check rather than leaving a null field.
        Intrinsics.checkExpressionValueIsNotNull(newPath, "parcel.readString()");
        this.oldPath = oldPath;
        this.newPath = newPath;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.oldPath);
        parcel.writeString(this.newPath);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FileSystemChangeData) {
                FileSystemChangeData fileSystemChangeData = (FileSystemChangeData) obj;
                // Both fields must match, and an object of another class is never equal, even with
                // the same strings.
                if (Intrinsics.areEqual(this.oldPath, fileSystemChangeData.oldPath) && Intrinsics.areEqual(this.newPath, fileSystemChangeData.newPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String oldPath = this.oldPath;
        // The old path's hash is scaled by 31 before the new one's is added. For "a" and "b" that
        // gives 97 * 31 + 98 = 3105, while swapping them gives 98 * 31 + 97 = 3135.
        int hashCode = (oldPath != null ? oldPath.hashCode() : 0) * 31;
        String newPath = this.newPath;
        return hashCode + (newPath != null ? newPath.hashCode() : 0);
    }

    public String toString() {
        return "FileSystemChangeData(oldPath=" + this.oldPath + ", newPath=" + this.newPath + ")";
    }

    public static final class Creator implements android.os.Parcelable.Creator<FileSystemChangeData> {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        public FileSystemChangeData createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new FileSystemChangeData(parcel);
        }

        public FileSystemChangeData[] newArray(int size) {
            return new FileSystemChangeData[size];
        }
    }
}
