/*
 * Immutable menu entry holding an id, title, type, optional icon and enabled flag.
 * PopupMenuAdapter reads it when binding rows and when reporting clicks. id, title and type are
 * null-checked; icon may be null.
 */
package com.zalnovel.framework.internal;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A clickable entry of a {@link PopupMenu} with an id, a title, a type and an optional icon.
 */

public final class MenuItem implements MenuEntry {

    private final String id;
    private final String title;
    private final MenuItemType type;
    private final Drawable icon;
    private final boolean enabled;

    public final String getId() { return this.id; }

    public final String getTitle() { return this.title; }

    public final MenuItemType getType() { return this.type; }

    public final Drawable getIcon() { return this.icon; }

    public final boolean isEnabled() { return this.enabled; }

    public MenuItem(String id, String title, MenuItemType type, Drawable icon, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.id = id;
        this.title = title;
        this.type = type;
        this.icon = icon;
        this.enabled = enabled;
    }

    public MenuItem(String id, String title, MenuItemType type, Drawable icon, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: 4 sets type to STATIC, 8 sets icon
        // to null and 16 sets enabled to false. For example, mask 12 keeps enabled but defaults
        // type and icon. The marker is not read.
        this(id, title, (mask & 4) != 0 ? MenuItemType.STATIC : type, (mask & 8) != 0 ? (Drawable) null : icon, (mask & 16) != 0 ? false : enabled);
    }

}
