package com.zalnovel.framework.internal;

public final class ObservableOperators {
    public static final ObservableOperators INSTANCE = new ObservableOperators();

    private ObservableOperators() {
    }

    public final <T> bbu<T, bkr<T, T>> just(final T t) {
        return new ValueTransformer<>(t);
    }

    /**
     * Each call builds a new IndexedMapOperator, so every result gets its own counter starting at
     * 0.
     */
    public final <T, R> bbu<T, R> indexed(final bcu<T, Integer, R> function) {
        bnf.b(function, "function");
        return new IndexedMapOperator<>(function);
    }
}
