/*
 * A value pair of storage flags, readable and writable, compared and hashed on both.
 */
package com.zalnovel.framework.internal;

public final class ExternalDeviceInfo {

    private final boolean readable;
    private final boolean writable;

    public ExternalDeviceInfo(boolean readable, boolean writable) {
        this.readable = readable;
        this.writable = writable;
    }

    public final boolean isReadable() {
        return this.readable;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExternalDeviceInfo) {
                ExternalDeviceInfo other = (ExternalDeviceInfo) o;
                if (this.readable == other.readable && this.writable == other.writable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 when true, giving readable*31 + writable. So (true,false) is 31,
        // (false,true) is 1, (true,true) is 32 and (false,false) is 0, and the four cases never
        // collide.
        return (this.readable ? 1 : 0) * 31 + (this.writable ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ExternalDeviceInfo(readable=" + this.readable + ", writable=" + this.writable + ")";
    }
}
