package com.zalnovel.framework.internal;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Default {@link ThreadSchedulers} implementation.
 */

public final class ComputationThreadSchedulers implements ThreadSchedulers {

    /**
     * Each call asks AndroidSchedulers.mainThread() again; nothing is cached here.
     */
    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        // Each call asks Schedulers.computation() again; nothing is cached here.
        return Schedulers.computation();
    }

}
