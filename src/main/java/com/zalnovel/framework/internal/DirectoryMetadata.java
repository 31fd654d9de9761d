/*
 * Holds an immutable description of a directory: a path string, an int source code and a display
 * name, compared by value over all three. toFile wraps the path in a java.io.File, and copy builds
 * a new instance from three explicit arguments.
 */
package com.zalnovel.framework.internal;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryMetadata {
    private final String universalPath;
    /**
     * Stored as given; the constructor checks no range or set of allowed values.
     */
    private final int directorySource;
    private final String displayName;

    public final String getUniversalPath() {
        return this.universalPath;
    }

    public final int getDirectorySource() {
        return this.directorySource;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * Path and display name are rejected when null by the Kotlin runtime checks; the source int is
     * not checked.
     */
    public DirectoryMetadata(String universalPath, int directorySource, String displayName) {
        Intrinsics.checkParameterIsNotNull(universalPath, "universalPath");
        Intrinsics.checkParameterIsNotNull(displayName, "displayName");
        this.universalPath = universalPath;
        this.directorySource = directorySource;
        this.displayName = displayName;
    }

    /**
     * Builds a new File on each call. Constructing a File does not touch the file system, so a
     * path that no longer exists still yields an object.
     */
    public final File toFile() {
        return new File(this.universalPath);
    }

    /**
     * Reads none of this instance's fields, so every value must be passed; it behaves the same as
     * the constructor.
     */
    public final DirectoryMetadata copy(String universalPath, int directorySource, String displayName) {
        Intrinsics.checkParameterIsNotNull(universalPath, "universalPath");
        Intrinsics.checkParameterIsNotNull(displayName, "displayName");
        return new DirectoryMetadata(universalPath, directorySource, displayName);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DirectoryMetadata) {
                DirectoryMetadata other = (DirectoryMetadata)o;
                if (Intrinsics.areEqual(this.universalPath, other.universalPath) && this.directorySource == other.directorySource && Intrinsics.areEqual(this.displayName, other.displayName)) {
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
        String universalPath = this.universalPath;
        int displayNameHash = 0;
        // Example: path "a" (hash 97), source 2 and name "b" (hash 98) give (97*31+2)*31+98 =
        // 93377.
        int result = (universalPath != null ? universalPath.hashCode() : 0) * 31 + this.directorySource;
        result *= 31;
        String displayName = this.displayName;
        if (displayName != null) {
            displayNameHash = displayName.hashCode();
        }

        return result + displayNameHash;
    }

    @Override
    public String toString() {
        return "DirectoryMetadata(universalPath=" + this.universalPath + ", directorySource=" + this.directorySource + ", displayName=" + this.displayName + ")";
    }
}
