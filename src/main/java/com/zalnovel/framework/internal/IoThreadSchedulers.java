/*
 * ThreadSchedulers backed by RxJava: the Android main-thread scheduler for UI work and the shared
 * io pool for blocking work.
 */
package com.zalnovel.framework.internal;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IoThreadSchedulers implements ThreadSchedulers {
    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
