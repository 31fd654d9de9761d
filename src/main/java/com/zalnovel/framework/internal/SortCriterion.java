/*
 * Value holding a sort field, a direction flag and a layout resource id. A shared default sorts by
 * NAME, not ascending, with the item_column_name layout. copy builds a new instance from three
 * given values. copy$default takes from an existing instance every value whose mask bit is set,
 * which lets a caller change one field and keep the rest.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SortCriterion {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final SortCriterion DEFAULT;
    private final SortField sort;
    private final boolean ascending;
    private final int layoutResId;

    public final SortField getSort() {
        return this.sort;
    }

    public final boolean isAscending() {
        return this.ascending;
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }

    public SortCriterion(SortField sort, boolean ascending, int layoutResId) {
        // A null sort throws here.
        Intrinsics.checkParameterIsNotNull(sort, "sort");
        this.sort = sort;
        this.ascending = ascending;
        this.layoutResId = layoutResId;
    }

    public static final SortCriterion getDefault() {
        return DEFAULT;
    }

    public static SortCriterion copy$default(SortCriterion criterion, SortField sort, boolean ascending, int layoutResId, int mask, Object marker) {
        // Bit 1 keeps the old sort, bit 2 the old direction and bit 4 the old layout id; the
        // marker is ignored. For example, mask 6 uses the passed sort and keeps the existing
        // direction and layout.
        return criterion.copy((mask & 1) != 0 ? criterion.sort : sort, (mask & 2) != 0 ? criterion.ascending : ascending, (mask & 4) != 0 ? criterion.layoutResId : layoutResId);
    }

    public final SortCriterion copy(SortField sort, boolean ascending, int layoutResId) {
        Intrinsics.checkParameterIsNotNull(sort, "sort");
        return new SortCriterion(sort, ascending, layoutResId);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SortCriterion) {
                SortCriterion other = (SortCriterion) o;
                // Equal only when the sort field, the direction and the layout id all match.
                if (Intrinsics.areEqual(this.sort, other.sort) && (this.ascending == other.ascending ? 1 : 0) != 0 && (this.layoutResId == other.layoutResId ? 1 : 0) != 0) {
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
        SortField sort = this.sort;
        int result = (sort != null ? sort.hashCode() : 0) * 31;
        int ascending = this.ascending ? 1 : 0;
        // Computes ((sort hash or 0) * 31 + (1 if ascending else 0)) * 31 + layoutResId. Enum
        // hashCode is identity-based, so the result can differ from one run to the next.
        return (result + ascending) * 31 + this.layoutResId;
    }

    @Override
    public String toString() {
        return "SortCriterion(sort=" + this.sort + ", isAscending=" + this.ascending + ", layoutResId=" + this.layoutResId + ")";
    }

    static {
        // Built once when the class loads. getDefault and Companion.getDefault both return this
        // one shared instance.
        DEFAULT = new SortCriterion(SortField.NAME, false, R.layout.item_column_name);
    }

    public static final class Companion {
        public final SortCriterion getDefault() {
            return SortCriterion.getDefault();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
