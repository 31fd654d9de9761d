/*
 * Pairs a broadcast action with a Transferable payload and turns them into an Intent that carries
 * the payload as a Parcelable extra under the Transferable key. Equality covers both the action
 * and the payload.
 */
package com.zalnovel.framework.internal;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import com.zalnovel.framework.message.Transferable;
import kotlin.jvm.internal.Intrinsics;

public final class Mail {

    private final String action;
    private final Transferable data;

    public Mail(String action, Transferable data) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.action = action;
        this.data = data;
    }

    public final Intent toIntent() {
        Intent intent = new Intent(action);

        // On API level 26 and later the intent names its receiver class explicitly. On older
        // levels it stays implicit and matches receivers registered for the action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setClassName("com.zalnovel.desktop", "com.zalnovel.desktop.support.mediator.FrameworkMediatorReceiver");
        }
        // The cast requires the payload to implement Parcelable, and a Transferable that does not
        // throws ClassCastException here.
        intent.putExtra(Transferable.Companion.getKey(), (Parcelable) data);
        return intent;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Mail) {
                Mail other = (Mail) o;
                if (Intrinsics.areEqual(action, other.action) && Intrinsics.areEqual(data, other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (action != null ? action.hashCode() : 0) * 31 + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Mail(action=" + action + ", data=" + data + ")";
    }
}
