/*
 * Combines two boolean flags by logical OR for combineLatest: the result is true when Bluetooth is
 * connected and otherwise equals the dock flag. A null flag throws from the parameter check before
 * unboxing.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

final class ConnectionCombiner<T1, T2, R> implements BiFunction<Boolean, Boolean, Boolean> {

    public static final ConnectionCombiner INSTANCE = new ConnectionCombiner();

    private ConnectionCombiner() {
    }

    @Override
    public final Boolean apply(Boolean bluetooth, Boolean dock) {
        Intrinsics.checkParameterIsNotNull(bluetooth, "bluetooth");
        Intrinsics.checkParameterIsNotNull(dock, "dock");
        return bluetooth ? true : dock;
    }
}
