/*
 * Records a right click as the view, the item position and the click point, compared by value over
 * all three.
 */
package com.zalnovel.framework.internal;

import android.graphics.Point;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RightClickEvent {
    /**
     * May be null, since the constructor does not check it. It has no getter, so it only affects
     * equals, hashCode and toString.
     */
    private final View view;
    private final int position;
    private final Point point;

    public final int getPosition() {
        return this.position;
    }

    public final Point getPoint() {
        return this.point;
    }

    public RightClickEvent(View view, int position, Point point) {
        // Only the point is required to be non-null.
        Intrinsics.checkParameterIsNotNull(point, "point");
        this.view = view;
        this.position = position;
        this.point = point;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RightClickEvent) {
                RightClickEvent other = (RightClickEvent)o;
                if (Intrinsics.areEqual(this.view, other.view) && this.position == other.position && Intrinsics.areEqual(this.point, other.point)) {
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
        View view = this.view;
        int pointHash = 0;
        int result = (view != null ? view.hashCode() : 0) * 31;
        int position = this.position;
        Point point = this.point;
        if (point != null) {
            pointHash = point.hashCode();
        }

        // Example: a null view (hash 0), position 4 and a point hash of 9 give (0*31+4)*31+9 =
        // 133.
        return (result + position) * 31 + pointHash;
    }

    @Override
    public String toString() {
        return "RightClickEvent(view=" + this.view + ", position=" + this.position + ", point=" + this.point + ")";
    }
}
