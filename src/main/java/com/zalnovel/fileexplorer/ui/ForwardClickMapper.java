package com.zalnovel.fileexplorer.ui;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.zalnovel.framework.internal.NavigateForwardEvent;

/**
 * Maps each forward button click to a new NavigateForwardEvent. The click value is ignored but
 * must not be null.
 */
final class ForwardClickMapper<T, R> implements Function<Object, NavigateForwardEvent> {
    public static final ForwardClickMapper INSTANCE = new ForwardClickMapper();

    @Override
    public NavigateForwardEvent apply(Object o) {
        return toForwardEvent(o);
    }

    public final NavigateForwardEvent toForwardEvent(Object it) {
        Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 0>");
        return new NavigateForwardEvent();
    }

    ForwardClickMapper() {
    }
}
