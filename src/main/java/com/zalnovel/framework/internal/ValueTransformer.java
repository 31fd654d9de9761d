package com.zalnovel.framework.internal;

/**
 * Maps each upstream value to a pair of the previous value and the new one.
 */

public final class ValueTransformer<T> implements bbu<T, Pair2<? extends T, ? extends T>> {

    private T value;

    /**
     * The starting value is paired with the first upstream value.
     */
    public ValueTransformer(T value) {
        this.value = value;
    }

    @Override
    public bbt<Pair2<T, T>> a(bbq<T> upstream) {
        Intrinsics.b(upstream, "upstream");
        // One instance holds a single previous value, so two streams sharing it would interleave.
        // For example, a start of 0 and emissions 1, 2 give (0,1), then (1,2).
        bbq map = upstream.d(new bcz() {
            @Override
            public Object a(Object newValue) {
                Pair2 it = new Pair2<>(ValueTransformer.this.value, newValue);
                ValueTransformer.this.value = (T) newValue;
                return it;
            }
        });

        Intrinsics.a(map, "upstream.map { newValue …         result\n        }");
        return (bbt) map;
    }

}
