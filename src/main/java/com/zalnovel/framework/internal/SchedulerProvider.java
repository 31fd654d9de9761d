package com.zalnovel.framework.internal;

/**
 * Default {@link ThreadSchedulers} implementation.
 */

public final class SchedulerProvider implements ThreadSchedulers {

    /**
     * Each call asks bcf.a() again; nothing is cached here.
     */
    @Override
    public bbw getWorkScheduler() {
        return bcf.a();
    }

    @Override
    public bbw getUiScheduler() {
        // Each call asks bic.a() again; nothing is cached here.
        return bic.a();
    }

}
