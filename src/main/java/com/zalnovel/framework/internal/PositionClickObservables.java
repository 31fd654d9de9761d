/*
 * Single shared helper that wraps a PositionClickAdapter in a new PositionClickObservable,
 * returned as an Observable of RightClickEvent.
 */
package com.zalnovel.framework.internal;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class PositionClickObservables {
    public final static PositionClickObservables INSTANCE = new PositionClickObservables();
    private PositionClickObservables() {}

    public final Observable<RightClickEvent> toObservable(PositionClickAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        return new PositionClickObservable(adapter);
    }
}
