/*
 * A Parcelable triple of a current count, a total count and a progress int, compared by value.
 * writeToParcel and the Parcel constructor move the three ints in the same order, and CREATOR
 * relies on that order when it rebuilds instances.
 */
package com.zalnovel.framework.internal;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TotalProgress implements Parcelable {
    /**
     * An empty holder with no members, kept as a single static instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * createFromParcel goes through create to the Parcel constructor, and newArray returns a typed
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<TotalProgress> CREATOR = (Parcelable.Creator) new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return (Object[]) createArray(size);
        }

        public TotalProgress create(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new TotalProgress(source);
        }

        public TotalProgress[] createArray(int size) {
            return new TotalProgress[size];
        }
    };
    private final int current;
    private final int total;
    private final int progress;

    public final int getCurrent() {
        return this.current;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getProgress() {
        return this.progress;
    }

    public TotalProgress(int current, int total, int progress) {
        this.current = current;
        this.total = total;
        this.progress = progress;
    }

    public TotalProgress(Parcel source) {
        // Java evaluates arguments left to right, so the reads fill current, total and progress in
        // that order, matching writeToParcel.
        this(source.readInt(), source.readInt(), source.readInt());
        Intrinsics.checkParameterIsNotNull(source, "source");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        // Changing this order without changing the Parcel constructor would swap values when the
        // object is unparceled.
        dest.writeInt(this.current);
        dest.writeInt(this.total);
        dest.writeInt(this.progress);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TotalProgress) {
                TotalProgress other = (TotalProgress)o;
                if (this.current == other.current && this.total == other.total && this.progress == other.progress) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: current 3, total 10 and progress 30 give (3*31+10)*31+30 = 3223.
        return (this.current * 31 + this.total) * 31 + this.progress;
    }

    @Override
    public String toString() {
        return "TotalProgress(current=" + this.current + ", total=" + this.total + ", progress=" + this.progress + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
