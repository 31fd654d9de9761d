package com.zalnovel.framework.internal;

public final class ComputationSchedulersModule {

    /**
     * Returns a new ComputationThreadSchedulers on every call. It holds no state, so instances are
     * interchangeable.
     */
    public final ThreadSchedulers createComputationSchedulers() {
        return new ComputationThreadSchedulers();
    }
}
