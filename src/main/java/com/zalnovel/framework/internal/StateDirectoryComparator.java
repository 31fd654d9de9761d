/*
 * BiPredicate singleton that treats two tab states as equal when their current directories are
 * equal. This lets distinctUntilChanged in AddressPresenter skip states where only other fields
 * changed; two null directories also compare as equal.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.BiPredicate;
import kotlin.jvm.internal.Intrinsics;

final class StateDirectoryComparator implements BiPredicate<TabState, TabState> {
    public static final StateDirectoryComparator INSTANCE = new StateDirectoryComparator();

    @Override
    public final boolean test(TabState oldState, TabState newState) {
        Intrinsics.checkParameterIsNotNull(oldState, "oldState");
        Intrinsics.checkParameterIsNotNull(newState, "newState");
        return Intrinsics.areEqual(oldState.getCurrentDirectory(), newState.getCurrentDirectory());
    }

    StateDirectoryComparator() {
    }
}
