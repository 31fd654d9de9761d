/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted value goes to the
 * function and its result is dropped.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements Consumer {
    private final Function1 action;

    public ActionConsumer(Function1 action) {
        super();
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.action.invoke(value);
        // A null return from the function still throws here, even though the value is never used.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
