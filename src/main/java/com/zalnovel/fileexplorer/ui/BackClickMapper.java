/*
 * Maps each back-button click emission to a new NavigateBackEvent and drops the click value.
 * setupSelection passes the shared INSTANCE to map before handing the stream to bindBackClicks,
 * and a null input throws.
 */
package com.zalnovel.fileexplorer.ui;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.zalnovel.framework.internal.NavigateBackEvent;

final class BackClickMapper<T, R> implements Function<Object, NavigateBackEvent> {
    public static final BackClickMapper INSTANCE = new BackClickMapper();

    @Override
    public NavigateBackEvent apply(Object o) {
        return toBackEvent(o);
    }

    public final NavigateBackEvent toBackEvent(Object it) {
        Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 0>");
        return new NavigateBackEvent();
    }

    BackClickMapper() {
    }
}
