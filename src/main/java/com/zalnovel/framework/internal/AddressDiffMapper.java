/*
 * Stateless Rx Function singleton that wraps each pair of address item lists in a new
 * AddressDiffCallback, feeding the diff step in AddressPresenter.observeItems; any other input
 * fails the cast in apply.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class AddressDiffMapper<T, R> implements Function {

    public static final AddressDiffMapper INSTANCE = new AddressDiffMapper();

    @Override
    public Object apply(Object o) {
        return wrapDiff((Pair) o);
    }

    public final AddressDiffCallback wrapDiff(Pair<? extends List<AddressItemViewModel>, ? extends List<AddressItemViewModel>> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new AddressDiffCallback(it);
    }
}
