/*
 * Marks message types that travel through a Parcel. The companion's getKey returns the name of its
 * own runtime class.
 */
package com.zalnovel.framework.message;

import android.os.Parcelable;

public interface Transferable extends Parcelable {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final String getKey() {
            return getClass().getName();
        }
    }
}
