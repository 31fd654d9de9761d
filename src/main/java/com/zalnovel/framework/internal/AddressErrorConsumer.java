package com.zalnovel.framework.internal;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 (the address presenter's error logger) to an Rx Consumer. A null
 * result from the action fails the check.
 */
final class AddressErrorConsumer implements Consumer {

    private final Function1 action;


    AddressErrorConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(t), "invoke(...)");
    }
}
