package com.zalnovel.framework.internal;

/**
 * Maps each conflict policy to its branch number in the paste switch.
 */
public final class PasteActionSwitchMap {
    /**
     * Indexed by ordinal and sized from values(), so every constant has a slot; unset slots stay
     * 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ConflictPolicy.values().length];

    static {
        $EnumSwitchMapping$0[ConflictPolicy.DUPLICATE.ordinal()] = 1;
        $EnumSwitchMapping$0[ConflictPolicy.STOP.ordinal()] = 2;
        $EnumSwitchMapping$0[ConflictPolicy.REPLACE.ordinal()] = 3;
        $EnumSwitchMapping$0[ConflictPolicy.NO_OVERRIDE.ordinal()] = 4;
    }
}
