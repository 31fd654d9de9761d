package com.zalnovel.framework.internal;

import java.util.List;
import android.support.v7.util.DiffUtil;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the old and new lists for DiffUtil. Subclasses only supply the item and content
 * comparisons.
 */
public abstract class AbstractDiffCallback<T> extends DiffUtil.Callback {

    private final List<T> oldItems;
    private final List<T> newItems;

    public AbstractDiffCallback(Pair<? extends List<? extends T>, ? extends List<? extends T>> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // oldItems is data.getFirst() and newItems data.getSecond(). The lists are kept as given,
        // and the sizes are read on every call.
        this.oldItems = (List<T>) data.getFirst();
        this.newItems = (List<T>) data.getSecond();
    }

    public final List<T> getOldItems() {
        return oldItems;
    }

    public final List<T> getNewItems() {
        return newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }
}
