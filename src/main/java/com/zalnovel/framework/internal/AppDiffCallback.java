package com.zalnovel.framework.internal;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff Callback for comparing two list of type {@link AppChooserViewModel}
 */

public final class AppDiffCallback extends AbstractDiffCallback<AppChooserViewModel> {

    public AppDiffCallback(Pair<? extends List<AppChooserViewModel>, ? extends List<AppChooserViewModel>> data) {
        super(data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        AppChooserViewModel oldItem = getOldItems().get(oldPosition);
        AppChooserViewModel newItem = getNewItems().get(newPosition);
        // Identity is the package name. Two entries for the same package count as the same item
        // even if everything else differs.
        return Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        AppChooserViewModel oldItem = getOldItems().get(oldPosition);
        AppChooserViewModel newItem = getNewItems().get(newPosition);
        // Only the removed, hovered and favourite-visibility values count as content. A label, icon or
        // subtitle change alone produces no change notification.
        return oldItem.isRemoved() == newItem.isRemoved() && oldItem.isHovered() == newItem.isHovered()
                && oldItem.getFavoriteVisibility() == newItem.getFavoriteVisibility();
    }
}
