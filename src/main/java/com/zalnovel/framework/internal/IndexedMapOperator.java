package com.zalnovel.framework.internal;

public class IndexedMapOperator<T, R> implements bbu<T, R> {
    private final bcu<T, Integer, R> mapper;
    /**
     * The counter belongs to the instance, not to a subscription, so reusing one operator keeps
     * counting on.
     */
    private int index = 0;

    public IndexedMapOperator(bcu<T, Integer, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public bbt<R> a(bbq<T> upstream) {
        return upstream.d(item -> mapper.a(item, index++));
    }
}
