/*
 * Wraps a TabAction as an RxJava Function so it can serve as a map step: apply casts its input to
 * TabState and returns the action's result.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Function;

final class ActionApplier implements Function {

    private final TabAction action;

    private ActionApplier(TabAction action) {
        this.action = action;
    }

    static Function of(TabAction action) {
        return new ActionApplier(action);
    }

    @Override
    public Object apply(Object state) throws Exception {
        return action.execute((TabState) state);
    }
}
