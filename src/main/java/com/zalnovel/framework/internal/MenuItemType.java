package com.zalnovel.framework.internal;

/**
 * Describes the different types of {@link MenuItem}s.
 */
public enum  MenuItemType {

    /**
     * This is the type a MenuItem gets when mask bit 4 selects the default.
     */
    STATIC,

    SHORTCUT
}
