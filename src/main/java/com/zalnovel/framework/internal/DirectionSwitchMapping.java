package com.zalnovel.framework.internal;

public final class DirectionSwitchMapping {
    // Maps each scroll axis to its branch number in the axis switch of MoveGestureDetector.
    public static final int[] $EnumSwitchMapping$0 = new int[MoveGestureDetector.ScrollAxis.values().length];

    static {
        // BOTH gets no entry and stays 0, the array default. Entries follow ordinal, so they stay
        // correct if the constants are reordered.
        $EnumSwitchMapping$0[MoveGestureDetector.ScrollAxis.HORIZONTAL.ordinal()] = 1;
        $EnumSwitchMapping$0[MoveGestureDetector.ScrollAxis.VERTICAL.ordinal()] = 2;
    }
}
