/*
 * Reports a drag state together with the key of the instance that posted it, compared by value
 * over both fields; DragListener posts it with DRAG, DROP or NONE.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

public final class DragDropEvent {
    private final DragMode mode;
    /**
     * Has no getter, so it only takes part in equals, hashCode and toString.
     */
    private final UniqueKey instanceId;

    public final DragMode getMode() {
        return this.mode;
    }

    public DragDropEvent(DragMode mode, UniqueKey instanceId) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        this.mode = mode;
        this.instanceId = instanceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DragDropEvent) {
                DragDropEvent other = (DragDropEvent)o;
                if (Intrinsics.areEqual(this.mode, other.mode) && Intrinsics.areEqual(this.instanceId, other.instanceId)) {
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
        DragMode mode = this.mode;
        int instanceIdHash = 0;
        // The mode hash times 31, plus the key hash; with hashes 5 and 7 the result is 5*31+7 =
        // 162.
        int result = (mode != null ? mode.hashCode() : 0) * 31;
        UniqueKey instanceId = this.instanceId;
        if (instanceId != null) {
            instanceIdHash = instanceId.hashCode();
        }

        return result + instanceIdHash;
    }

    @Override
    public String toString() {
        return "DragDropEvent(mode=" + this.mode + ", instanceId=" + this.instanceId + ")";
    }
}
