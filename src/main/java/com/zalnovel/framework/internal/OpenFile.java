/*
 * Wraps an item position with value equality; hashCode returns the position itself, so objects
 * with equal positions hash alike.
 */
package com.zalnovel.framework.internal;

public final class OpenFile {
    private int position;

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenFile) {
                OpenFile other = (OpenFile)o;
                if (this.position == other.position) {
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
        // Position 7 hashes to 7, and a negative position gives a negative hash.
        return this.position;
    }

    @Override
    public String toString() {
        return "OpenFile(position=" + this.position + ")";
    }
}
