package com.zalnovel.framework.internal;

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
