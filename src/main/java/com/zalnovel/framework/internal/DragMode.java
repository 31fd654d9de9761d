package com.zalnovel.framework.internal;

/**
 * Defines the supported drag modes.
 */
public enum DragMode {
    DRAG,
    DROP,
    /**
     * NONE is the third choice, besides DRAG and DROP.
     */
    NONE
}
