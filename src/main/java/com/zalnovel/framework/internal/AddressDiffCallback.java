/*
 * Tells DiffUtil how two address lists relate, reading both lists through the base class. Entries
 * count as the same item when their paths match, and as unchanged only when all fields match.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AddressDiffCallback extends AbstractDiffCallback<AddressItemViewModel> {


    /**
     * The null check runs after super, so the base class receives the pair before it is checked.
     */
    public AddressDiffCallback(Pair<? extends List<AddressItemViewModel>, ? extends List<AddressItemViewModel>> data) {
        super(data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        AddressItemViewModel oldItem = (AddressItemViewModel)this.getOldItems().get(oldPosition);
        AddressItemViewModel newItem = (AddressItemViewModel)this.getNewItems().get(newPosition);
        // Example: "/a" in both lists with showChevron flipped is one item with changed content,
        // not a removal plus an insertion.
        return Intrinsics.areEqual(oldItem.getPath(), newItem.getPath());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        AddressItemViewModel oldItem = (AddressItemViewModel)this.getOldItems().get(oldPosition);
        AddressItemViewModel newItem = (AddressItemViewModel)this.getNewItems().get(newPosition);
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
