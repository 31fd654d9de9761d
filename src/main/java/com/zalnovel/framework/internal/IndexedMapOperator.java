/*
 * Maps each upstream item, together with its running position counted from zero, through a
 * caller-supplied function.
 */
package com.zalnovel.framework.internal;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;

public class IndexedMapOperator<T, R> implements ObservableTransformer<T, R> {
    private final BiFunction<T, Integer, R> mapper;
    /**
     * The next position to hand out lives on this transformer instance, so the count carries on
     * across every stream the instance is applied to.
     */
    private int index = 0;

    public IndexedMapOperator(BiFunction<T, Integer, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public ObservableSource<R> apply(Observable<T> upstream) {
        return upstream.map(item -> mapper.apply(item, index++));
    }
}
