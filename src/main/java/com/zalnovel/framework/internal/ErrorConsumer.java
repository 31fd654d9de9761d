package com.zalnovel.framework.internal;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to an Rx Consumer. A null result from the action fails the check.
 */
final class ErrorConsumer implements Consumer {

    private final Function1 action;


    ErrorConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(t), "invoke(...)");
    }
}
