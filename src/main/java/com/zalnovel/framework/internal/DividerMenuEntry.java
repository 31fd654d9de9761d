package com.zalnovel.framework.internal;

/**
 * A divider marker for {@link PopupMenu}
 */

public final class DividerMenuEntry implements MenuEntry {
}
