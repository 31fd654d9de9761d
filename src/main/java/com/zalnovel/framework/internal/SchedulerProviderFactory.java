package com.zalnovel.framework.internal;

public final class SchedulerProviderFactory {

    /**
     * Returns a new SchedulerProvider on every call. It holds no state, so instances are
     * interchangeable.
     */
    public final ThreadSchedulers createSchedulerProvider() {
        return new SchedulerProvider();
    }
}
