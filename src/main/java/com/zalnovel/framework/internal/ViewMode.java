package com.zalnovel.framework.internal;

/**
 * Defines the supported layout modes.
 */
public enum ViewMode {
    /**
     * Only LIST and GRID exist, so a switch must cover both.
     */
    LIST,
    GRID
}
