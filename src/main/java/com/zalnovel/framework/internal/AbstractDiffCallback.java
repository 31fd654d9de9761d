package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Holds the old and new lists for DiffUtil. Subclasses only supply the item and content
 * comparisons.
 */
public abstract class AbstractDiffCallback<T> extends DiffUtil.Callback {

    private final List<T> oldItems;
    private final List<T> newItems;

    public AbstractDiffCallback(Pair2<? extends List<? extends T>, ? extends List<? extends T>> data) {
        Intrinsics.b(data, "data");
        // oldItems comes from data.a() and newItems from data.b(). The lists are kept as given,
        // and the sizes are read on every call.
        this.oldItems = (List<T>) data.a();
        this.newItems = (List<T>) data.b();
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
