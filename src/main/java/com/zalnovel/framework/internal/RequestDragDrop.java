/*
 * Wraps the platform DragEvent of a drop so it can travel through the event relay; DragListener
 * posts it before any MoveFile.
 */
package com.zalnovel.framework.internal;

import android.view.DragEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RequestDragDrop {
    private final DragEvent dragEvent;

    public final DragEvent getDragEvent() {
        return this.dragEvent;
    }

    public RequestDragDrop(DragEvent dragEvent) {
        Intrinsics.checkParameterIsNotNull(dragEvent, "dragEvent");
        this.dragEvent = dragEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RequestDragDrop) {
                RequestDragDrop other = (RequestDragDrop)o;
                // Equality and hashing defer to the wrapped DragEvent, so two wrappers match when
                // their events are equal by DragEvent's own equals.
                if (Intrinsics.areEqual(this.dragEvent, other.dragEvent)) {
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
        DragEvent dragEvent = this.dragEvent;
        return dragEvent != null ? dragEvent.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RequestDragDrop(dragEvent=" + this.dragEvent + ")";
    }
}
