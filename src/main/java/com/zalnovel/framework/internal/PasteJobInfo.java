/*
 * Value holder for one paste step: a non-null source file, a non-null destination file, and the
 * willReplace and willMove flags. equals, hashCode and toString cover all four fields.
 */
package com.zalnovel.framework.internal;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PasteJobInfo {
    private final File src;
    private final File dest;
    private final boolean willReplace;
    private final boolean willMove;

    public final File getDest() {
        return this.dest;
    }

    public final File getSrc() {
        return this.src;
    }

    public final boolean getWillReplace() {
        return this.willReplace;
    }

    public final boolean getWillMove() {
        return this.willMove;
    }

    /**
     * A null src or dest throws here, before any field is set.
     */
    public PasteJobInfo(File src, File dest, boolean willReplace, boolean willMove) {
        Intrinsics.checkParameterIsNotNull(src, "src");
        Intrinsics.checkParameterIsNotNull(dest, "dest");

        this.src = src;
        this.dest = dest;
        this.willReplace = willReplace;
        this.willMove = willMove;
    }

    @Override
    public String toString() {
        return "PasteJobInfo(src=" + this.src + ", dest=" + this.dest + ", willReplace=" + this.willReplace + ", willMove=" + this.willMove + ")";
    }

    @Override
    public int hashCode() {
        File file = this.src;
        int result = ((file != null ? file.hashCode() : 0) * 31);
        file = this.dest;
        // Folds src, dest, willReplace and willMove into the hash in that order with factor 31,
        // counting each flag as 1 or 0. For example, file hashes 1 and 2 with both flags true give
        // ((1*31+2)*31+1)*31+1 = 31745.
        result = ((result + (file != null ? file.hashCode() : 0)) * 31);
        int replace = this.willReplace ? 1 : 0;
        result = ((result + replace) * 31);
        int move = this.willMove ? 1 : 0;

        return result + move;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PasteJobInfo) {
                PasteJobInfo other = (PasteJobInfo)o;
                // File.equals compares abstract pathnames, so two File objects naming the same
                // path match even though they are different objects.
                if (Intrinsics.areEqual(this.src, other.src) && Intrinsics.areEqual(this.dest, other.dest) && this.willReplace == other.willReplace && this.willMove == other.willMove) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
