/*
 * Wraps the pair of view-model lists from the withPrevious step of InstalledAppListPresenter in an
 * AppDiffCallback, which the next map step hands to DiffDataMapper; apply only casts and
 * delegates.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class AppListViewModelMapper<T, R> implements Function {
    public static final AppListViewModelMapper INSTANCE = new AppListViewModelMapper();

    public AppDiffCallback toViewModel(Pair<? extends List<AppChooserViewModel>, ? extends List<AppChooserViewModel>> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new AppDiffCallback(it);
    }

    @Override
    public Object apply(Object o) {
        return this.toViewModel((Pair) o);
    }
}
