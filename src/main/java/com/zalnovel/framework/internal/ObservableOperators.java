/*
 * Singleton of factory methods for stream transformers. Each call returns a new transformer
 * instance, so no two streams share one.
 */
package com.zalnovel.framework.internal;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableOperators {
    public static final ObservableOperators INSTANCE = new ObservableOperators();

    private ObservableOperators() {
    }

    public final <T> ObservableTransformer<T, Pair<T, T>> withPrevious(final T t) {
        return new ValueTransformer<>(t);
    }

    public final <T, R> ObservableTransformer<T, R> indexed(final BiFunction<T, Integer, R> function) {
        // Throws if function is null, before any operator is built.
        Intrinsics.checkParameterIsNotNull(function, "function");
        return new IndexedMapOperator<>(function);
    }
}
