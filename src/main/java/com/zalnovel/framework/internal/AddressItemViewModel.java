/*
 * Immutable breadcrumb entry holding an id, the visible label, the full path it points to and
 * whether a chevron follows it. Equality and hashing cover all four fields, and the diff callback
 * relies on that to decide whether an entry's content changed.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

public final class AddressItemViewModel {

    /**
     * Set by AddressMapper to the entry's index; because it is part of equality, entries with
     * equal label, path and chevron still differ when their ids differ.
     */
    private final int itemId;

    private final String label;

    private final String path;

    private final boolean showChevron;


    public AddressItemViewModel(final int itemId, final String label, final String path, final boolean showChevron) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(path, "path");
        this.itemId = itemId;
        this.label = label;
        this.path = path;
        this.showChevron = showChevron;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean getShowChevron() {
        return this.showChevron;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddressItemViewModel) {
                AddressItemViewModel other = (AddressItemViewModel)o;
                if (this.itemId == other.itemId && Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.path, other.path) && this.showChevron == other.showChevron) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: itemId 2 gives 62, then (62 + label hash) * 31, then (that + path hash) * 31,
        // plus 1 when showChevron is set; int overflow simply wraps.
        int result = this.itemId * 31;
        result = (result + (this.label != null ? this.label.hashCode() : 0)) * 31;
        result = (result + (this.path != null ? this.path.hashCode() : 0)) * 31;
        return result + (this.showChevron ? 1 : 0);
    }

    public String toString() {
        return "AddressItemViewModel(id=" + this.itemId + ", label=" + this.label + ", path=" + this.path + ", showChevron=" + this.showChevron + ")";
    }
}
