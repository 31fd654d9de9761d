package com.zalnovel.framework.internal;

/**
 * Marker interface for the entries shown in a {@link PopupMenu}.
 */

public interface MenuEntry {
}
