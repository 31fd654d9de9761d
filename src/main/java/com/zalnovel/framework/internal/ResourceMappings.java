/*
 * Holds lookup tables built once when the class loads. Three SparseIntArrays, one per size class,
 * map attribute slot ids from ResourceKeys.AttrIds to integer sizes. Two SparseArrays map asset
 * and string ids to file or resource names. The tables are package-private and mutable, so a put
 * from anywhere in the package changes what every later reader sees. SparseIntArray keeps its keys
 * sorted, so the order of the put calls does not affect lookups, and a repeated key keeps only its
 * last value.
 */
package com.zalnovel.framework.internal;

import android.util.SparseArray;
import android.util.SparseIntArray;

public final class ResourceMappings {

    /**
     * get(key) on these tables returns 0 for an id that was never put, which cannot be told apart
     * from a stored 0; get(key, default) can tell them apart.
     */
    static final SparseIntArray smallSizes;
    static final SparseIntArray mediumSizes;
    static final SparseIntArray largeSizes;

    /**
     * get returns null for an asset id without an entry.
     */
    static final SparseArray<String> borderDrawables;
    static final SparseArray<String> dialogStrings;

    static {
        // Holds 24 entries, slot0 through slot23 once each, and the capacity of 25 only presizes
        // the arrays.
        final SparseIntArray small = new SparseIntArray(25);
        small.put(ResourceKeys.AttrIds.slot0, 200);
        small.put(ResourceKeys.AttrIds.slot1, 200);
        small.put(ResourceKeys.AttrIds.slot6, 2);
        small.put(ResourceKeys.AttrIds.slot7, 16);
        small.put(ResourceKeys.AttrIds.slot8, 2);
        small.put(ResourceKeys.AttrIds.slot9, 4);
        small.put(ResourceKeys.AttrIds.slot10, 1);
        small.put(ResourceKeys.AttrIds.slot11, 10);
        small.put(ResourceKeys.AttrIds.slot12, 16);
        small.put(ResourceKeys.AttrIds.slot15, 8);
        small.put(ResourceKeys.AttrIds.slot16, 2);
        small.put(ResourceKeys.AttrIds.slot13, 2);
        small.put(ResourceKeys.AttrIds.slot14, 4);
        small.put(ResourceKeys.AttrIds.slot17, 14);
        small.put(ResourceKeys.AttrIds.slot18, 14);
        small.put(ResourceKeys.AttrIds.slot19, 23);
        small.put(ResourceKeys.AttrIds.slot20, 20);
        small.put(ResourceKeys.AttrIds.slot2, 12);
        small.put(ResourceKeys.AttrIds.slot3, 4);
        small.put(ResourceKeys.AttrIds.slot4, 4);
        small.put(ResourceKeys.AttrIds.slot5, 6);
        small.put(ResourceKeys.AttrIds.slot21, 14);
        small.put(ResourceKeys.AttrIds.slot22, 14);
        small.put(ResourceKeys.AttrIds.slot23, 10);
        smallSizes = small;

        // Holds 23 entries because slot20 is absent here, so get(slot20) returns 0, or the
        // caller's default with the two-argument get. Most values are twice the small ones, such
        // as 200 to 400 for slot0 and 16 to 32 for slot7, but not all: slot19 goes from 23 to 36
        // and slot2 from 12 to 16.
        final SparseIntArray medium = new SparseIntArray(25);
        medium.put(ResourceKeys.AttrIds.slot0, 400);
        medium.put(ResourceKeys.AttrIds.slot1, 400);
        medium.put(ResourceKeys.AttrIds.slot6, 4);
        medium.put(ResourceKeys.AttrIds.slot7, 32);
        medium.put(ResourceKeys.AttrIds.slot8, 4);
        medium.put(ResourceKeys.AttrIds.slot9, 8);
        medium.put(ResourceKeys.AttrIds.slot10, 2);
        medium.put(ResourceKeys.AttrIds.slot11, 20);
        medium.put(ResourceKeys.AttrIds.slot12, 32);
        medium.put(ResourceKeys.AttrIds.slot15, 16);
        medium.put(ResourceKeys.AttrIds.slot16, 4);
        medium.put(ResourceKeys.AttrIds.slot13, 4);
        medium.put(ResourceKeys.AttrIds.slot14, 8);
        medium.put(ResourceKeys.AttrIds.slot17, 28);
        medium.put(ResourceKeys.AttrIds.slot18, 28);
        medium.put(ResourceKeys.AttrIds.slot19, 36);
        medium.put(ResourceKeys.AttrIds.slot2, 16);
        medium.put(ResourceKeys.AttrIds.slot3, 8);
        medium.put(ResourceKeys.AttrIds.slot4, 6);
        medium.put(ResourceKeys.AttrIds.slot5, 8);
        medium.put(ResourceKeys.AttrIds.slot21, 26);
        medium.put(ResourceKeys.AttrIds.slot22, 26);
        medium.put(ResourceKeys.AttrIds.slot23, 24);
        mediumSizes = medium;

        // Has the same keys and values as the medium table, entry for entry, including the missing
        // slot20, so large and medium lookups give the same result.
        final SparseIntArray large = new SparseIntArray(25);
        large.put(ResourceKeys.AttrIds.slot0, 400);
        large.put(ResourceKeys.AttrIds.slot1, 400);
        large.put(ResourceKeys.AttrIds.slot6, 4);
        large.put(ResourceKeys.AttrIds.slot7, 32);
        large.put(ResourceKeys.AttrIds.slot8, 4);
        large.put(ResourceKeys.AttrIds.slot9, 8);
        large.put(ResourceKeys.AttrIds.slot10, 2);
        large.put(ResourceKeys.AttrIds.slot11, 20);
        large.put(ResourceKeys.AttrIds.slot12, 32);
        large.put(ResourceKeys.AttrIds.slot15, 16);
        large.put(ResourceKeys.AttrIds.slot16, 4);
        large.put(ResourceKeys.AttrIds.slot13, 4);
        large.put(ResourceKeys.AttrIds.slot14, 8);
        large.put(ResourceKeys.AttrIds.slot17, 28);
        large.put(ResourceKeys.AttrIds.slot18, 28);
        large.put(ResourceKeys.AttrIds.slot19, 36);
        large.put(ResourceKeys.AttrIds.slot2, 16);
        large.put(ResourceKeys.AttrIds.slot3, 8);
        large.put(ResourceKeys.AttrIds.slot4, 6);
        large.put(ResourceKeys.AttrIds.slot5, 8);
        large.put(ResourceKeys.AttrIds.slot21, 26);
        large.put(ResourceKeys.AttrIds.slot22, 26);
        large.put(ResourceKeys.AttrIds.slot23, 24);
        largeSizes = large;

        // Maps six assets to file names. Those ending in .9.png follow Android's nine-patch
        // naming, whose marked regions stretch when drawn.
        final SparseArray<String> borders = new SparseArray<>();
        borders.put(ResourceKeys.AssetIds.border, "border.9.png");
        borders.put(ResourceKeys.AssetIds.border_focused, "border_focused.9.png");
        borders.put(ResourceKeys.AssetIds.close, "close.png");
        borders.put(ResourceKeys.AssetIds.maximize, "maximize.png");
        borders.put(ResourceKeys.AssetIds.minimize, "minimize.png");
        borders.put(ResourceKeys.AssetIds.windows_border, "windows_border.9.png");
        borderDrawables = borders;

        // Fifteen entries keyed by StringIds, each by its own name. Any other id returns null from get.
        final SparseArray<String> dialogs = new SparseArray<>();
        dialogs.put(ResourceKeys.StringIds.window_icon, "window_icon");
        dialogs.put(ResourceKeys.StringIds.hide, "hide");
        dialogs.put(ResourceKeys.StringIds.close, "close");
        dialogs.put(ResourceKeys.StringIds.quit, "quit");
        dialogs.put(ResourceKeys.StringIds.maximize, "maximize");
        dialogs.put(ResourceKeys.StringIds.minimize, "minimize");
        dialogs.put(ResourceKeys.StringIds.title, "title");
        dialogs.put(ResourceKeys.StringIds.crash_message, "crash_message");
        dialogs.put(ResourceKeys.StringIds.overlay_permission_ask, "overlay_permission_ask");
        dialogs.put(ResourceKeys.StringIds.manifest_permission_ask, "manifest_permission_ask");
        dialogs.put(ResourceKeys.StringIds.cancel, "cancel");
        dialogs.put(ResourceKeys.StringIds.okay, "okay");
        dialogs.put(ResourceKeys.StringIds.just_once, "just_once");
        dialogs.put(ResourceKeys.StringIds.always, "always");
        dialogs.put(ResourceKeys.StringIds.no_handling_apps, "no_handling_apps");
        dialogStrings = dialogs;
    }
}
