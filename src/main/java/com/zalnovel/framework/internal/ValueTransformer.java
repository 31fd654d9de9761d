/*
 * Turns a stream of values into (previous, current) pairs, seeding the first pair with the
 * constructor value. The last seen value lives in a field that the map function rewrites on each
 * item.
 */
package com.zalnovel.framework.internal;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each upstream value to a pair of the previous value and the new one.
 */

public final class ValueTransformer<T> implements ObservableTransformer<T, Pair<T, T>> {

    private T value;

    public ValueTransformer(T value) {
        this.value = value;
    }

    @Override
    public ObservableSource<Pair<T, T>> apply(Observable<T> upstream) {
        Intrinsics.checkParameterIsNotNull(upstream, "upstream");
        Observable map = upstream.map(new Function() {
            @Override
            public Object apply(Object newValue) {
                // For example, seeded with 0 and fed 5 then 7, it emits (0,5) then (5,7). The
                // field belongs to the transformer, so every stream it is applied to, and each
                // subscription to those streams, shares and advances the same value.
                Pair it = new Pair<>(ValueTransformer.this.value, newValue);
                ValueTransformer.this.value = (T) newValue;
                return it;
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(map, "upstream.map { newValue …         result\n        }");
        return (ObservableSource) map;
    }

}
