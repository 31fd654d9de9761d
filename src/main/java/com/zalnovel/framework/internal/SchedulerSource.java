package com.zalnovel.framework.internal;

/**
 * Holds no state. Each method returns whatever its static accessor returns.
 */
public class SchedulerSource implements ThreadSchedulers {
    @Override
    public bbw ioScheduler() {
        return bcf.a();
    }

    @Override
    public bbw computationScheduler() {
        return bic.b();
    }
}
