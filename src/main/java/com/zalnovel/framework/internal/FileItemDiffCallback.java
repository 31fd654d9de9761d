/*
 * Lets DiffUtil compare two lists of file view models: updateItems stores the old and new lists
 * and runs the diff, which calls back into the size and comparison overrides below.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import android.support.v7.util.DiffUtil;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileItemDiffCallback extends DiffUtil.Callback {

    private List<FileItemViewModel> currentItems = CollectionsKt.emptyList();

    private List<FileItemViewModel> newItems = CollectionsKt.emptyList();

    public final DiffUtil.DiffResult updateItems(Pair<? extends List<FileItemViewModel>, ? extends List<FileItemViewModel>> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Both fields must be set before calculateDiff, since it reads the lists only through the
        // overrides below.
        this.currentItems = result.getFirst();
        this.newItems = result.getSecond();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(this);
        Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(this)");
        return diffResult;
    }

    @Override
    public int getOldListSize() {
        return this.currentItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        FileItemViewModel oldItem = this.currentItems.get(oldItemPosition);
        FileItemViewModel newItem = this.newItems.get(newItemPosition);
        // Rows match by universal path, so a renamed file counts as removed plus inserted rather
        // than changed.
        return Intrinsics.areEqual(oldItem.getUniversalPath(), newItem.getUniversalPath());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Same-path rows that differ by equals are reported as changed.
        return Intrinsics.areEqual(this.currentItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }
}
