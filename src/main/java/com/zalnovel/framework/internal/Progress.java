/*
 * An immutable record of one item's transfer: source and destination paths, item name, total and
 * current sizes and an int progress value, compared by value over all six. copy builds a changed
 * instance. copy$default and the marker constructor take a bitmask that says which arguments to
 * replace with the original's values or with zero.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Progress {
    private final String source;
    private final String dest;
    private final String name;
    private final long totalSize;
    /**
     * Not checked against totalSize; any long is stored.
     */
    private final long currentSize;
    /**
     * Stored as given, not computed from the two sizes.
     */
    private final int progress;

    public final String getSource() {
        return this.source;
    }

    public final String getDest() {
        return this.dest;
    }

    public final String getName() {
        return this.name;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public Progress(String source, String dest, String name, long totalSize, long currentSize, int progress) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.source = source;
        this.dest = dest;
        this.name = name;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.progress = progress;
    }

    public final long getCurrentSize() {
        return this.currentSize;
    }

    public final int getProgress() {
        return this.progress;
    }

    // Copies the instance, taking each value whose bit is set in mask from the original
    public static Progress copy$default(Progress original, String source, String dest, String name, long totalSize, long currentSize, int progress, int mask, Object unused) {
        // The bits are 1 source, 2 dest, 4 name, 8 totalSize, 16 currentSize and 32 progress. With
        // mask 48 the original's currentSize and progress are kept, and the other four passed
        // values are used.
        if ((mask & 1) != 0) {
            source = original.source;
        }

        if ((mask & 2) != 0) {
            dest = original.dest;
        }

        if ((mask & 4) != 0) {
            name = original.name;
        }

        if ((mask & 8) != 0) {
            totalSize = original.totalSize;
        }

        if ((mask & 16) != 0) {
            currentSize = original.currentSize;
        }

        if ((mask & 32) != 0) {
            progress = original.progress;
        }

        // Going through copy applies the null checks on the three strings.
        return original.copy(source, dest, name, totalSize, currentSize, progress);
    }

    // Defaults currentSize and progress to zero when their bits are set in mask
    public Progress(String source, String dest, String name, long totalSize, long currentSize, int progress, int mask, DefaultConstructorMarker marker) {
        // Only bits 16 and 32 matter here: mask 48 gives currentSize 0 and progress 0. Other bits
        // are ignored, and so is the marker.
        this(source, dest, name, totalSize, (mask & 16) != 0 ? 0L : currentSize, (mask & 32) != 0 ? 0 : progress);
    }

    /**
     * Does not read this instance; every value comes from the arguments.
     */
    public final Progress copy(String source, String dest, String name, long totalSize, long currentSize, int progress) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        Intrinsics.checkParameterIsNotNull(name, "name");
        return new Progress(source, dest, name, totalSize, currentSize, progress);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Progress) {
                Progress other = (Progress)o;
                if (Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.dest, other.dest) && Intrinsics.areEqual(this.name, other.name) && this.totalSize == other.totalSize && this.currentSize == other.currentSize && this.progress == other.progress) {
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
        String source = this.source;
        int result = (source != null ? source.hashCode() : 0) * 31;
        String dest = this.dest;
        result = (result + (dest != null ? dest.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        long totalSize = this.totalSize;
        long currentSize = this.currentSize;
        // Each long is folded by xor of its high and low 32 bits, the same as Long.hashCode,
        // before joining the 31-multiplier chain.
        return ((result + (int)(totalSize ^ totalSize >>> 32)) * 31 + (int)(currentSize ^ currentSize >>> 32)) * 31 + this.progress;
    }

    @Override
    public String toString() {
        return "Progress(source=" + this.source + ", dest=" + this.dest + ", name=" + this.name + ", totalSize=" + this.totalSize + ", currentSize=" + this.currentSize + ", progress=" + this.progress + ")";
    }
}
