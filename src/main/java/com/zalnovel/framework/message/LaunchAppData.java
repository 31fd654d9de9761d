/*
 * Wraps an Android Intent so it can be sent as a Transferable message through a Parcel. The Intent
 * is written as a nested Parcelable and read back by the anonymous CREATOR, which calls the Parcel
 * constructor. Equality and hash defer entirely to the wrapped Intent.
 */
package com.zalnovel.framework.message;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchAppData implements Parcelable, Transferable {
    private final Intent intent;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<LaunchAppData> CREATOR = new Parcelable.Creator<LaunchAppData>() {
        public LaunchAppData createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new LaunchAppData(source);
        }

        public LaunchAppData[] newArray(int size) {
            return new LaunchAppData[size];
        }
    };

    /**
     * Holds no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public int describeContents() {
        return 0;
    }

    public LaunchAppData(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.intent = intent;
    }

    public LaunchAppData(Parcel parcel) {
        // The parameter check reports the name "source", matching the CREATOR's argument.
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        // Intent's own class loader is passed so the nested Parcelable can be created when
        // reading; a null result fails the check below.
        Object readParcelable = parcel.readParcelable(Intent.class.getClassLoader());
        Intrinsics.checkExpressionValueIsNotNull(readParcelable, "source.readParcelable<In\u2026::class.java.classLoader)");
        this.intent = (Intent) readParcelable;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // The caller's flags are not passed on; the nested Intent is always written with 0.
        parcel.writeParcelable(this.intent, 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LaunchAppData) {
                if (Intrinsics.areEqual(this.intent, ((LaunchAppData) obj).intent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Intent intent = this.intent;
        return intent != null ? intent.hashCode() : 0;
    }

    public String toString() {
        return "LaunchAppData(intent=" + this.intent + ")";
    }
}
