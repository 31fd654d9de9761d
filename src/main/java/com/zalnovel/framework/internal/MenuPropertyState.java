/*
 * Value holder for a context menu about to be shown: the menu entries plus the position and point
 * taken from the right-click event. equals, hashCode and toString cover all three fields.
 */
package com.zalnovel.framework.internal;

import android.graphics.Point;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MenuPropertyState {
    private final List<MenuEntry> menus;
    private final int position;
    private final Point point;

    /**
     * The list is stored as given, so later changes to it show through getMenuItems, equals and
     * hashCode.
     */
    public MenuPropertyState(List<? extends MenuEntry> menus, int position, Point point) {
        // A null menus list or point throws here, before any field is set.
        Intrinsics.checkParameterIsNotNull(menus, "menus");
        Intrinsics.checkParameterIsNotNull(point, "point");

        this.menus = (List < MenuEntry >) menus;
        this.position = position;
        this.point = point;
    }

    public final List<MenuEntry> getMenuItems() {
        return this.menus;
    }

    public final int getPosition() {
        return this.position;
    }

    public final Point getPoint() {
        return this.point;
    }

    @Override
    public String toString() {
        return "MenuPropertyState(menus=" + this.menus + ", position=" + this.position + ", point=" + this.point + ")";
    }

    @Override
    public int hashCode() {
        List<MenuEntry> menus = this.menus;
        // Combines as (menus hash * 31 + position) * 31 + point hash. For example, menus hash 2,
        // position 3 and point hash 0 give (2*31+3)*31 = 2015.
        int result = (((menus != null ? menus.hashCode() : 0) * 31 + this.position) * 31);
        Point point = this.point;

        return result + (point != null ? point.hashCode() : 0);

    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MenuPropertyState) {
                MenuPropertyState other = (MenuPropertyState) o;
                // Equal only when the lists match element by element in order, the positions are
                // the same and the points are equal, with null-safe comparison of the lists and
                // points.
                if (Intrinsics.areEqual(this.menus, other.menus) && (this.position == other.position ? 1 : 0) != 0 && Intrinsics.areEqual(this.point, other.point)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
