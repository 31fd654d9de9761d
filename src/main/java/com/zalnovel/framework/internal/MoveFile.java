/*
 * Carries a file path to move and the key of the instance that posted it, compared by value;
 * DragListener fills the path with the dropped clip's text.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

public final class MoveFile {
    private final String path;
    private final UniqueKey instanceId;

    public final String getPath() {
        return this.path;
    }

    public final UniqueKey getInstanceId() {
        return this.instanceId;
    }

    public MoveFile(String path, UniqueKey instanceId) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        this.path = path;
        this.instanceId = instanceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MoveFile) {
                MoveFile other = (MoveFile)o;
                // Paths are compared as plain strings, so two spellings of the same file count as
                // different requests.
                if (Intrinsics.areEqual(this.path, other.path) && Intrinsics.areEqual(this.instanceId, other.instanceId)) {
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
        String path = this.path;
        int instanceIdHash = 0;
        // Example: a path hash of 10 and a key hash of 3 give 10*31+3 = 313.
        int result = (path != null ? path.hashCode() : 0) * 31;
        UniqueKey instanceId = this.instanceId;
        if (instanceId != null) {
            instanceIdHash = instanceId.hashCode();
        }

        return result + instanceIdHash;
    }

    @Override
    public String toString() {
        return "MoveFile(path=" + this.path + ", instanceId=" + this.instanceId + ")";
    }
}
