package com.zalnovel.framework.internal;

import java.util.List;
import android.support.v7.util.DiffUtil;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class DiffDataMapper {

    /**
     * Pairs the diff with the list it was computed against. When there are no new items, it falls
     * back to CollectionsKt.emptyList().
     */
    public final <T> Pair<DiffUtil.DiffResult, List<T>> createDiffData(AbstractDiffCallback<T> callback) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        List items;
        if (callback == null || (items = callback.getNewItems()) == null) {
            items = CollectionsKt.emptyList();
        }
        return new Pair<>(diffResult, items);
    }
}
