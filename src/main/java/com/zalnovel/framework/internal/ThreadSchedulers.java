package com.zalnovel.framework.internal;

import io.reactivex.Scheduler;

/**
 * The two schedulers every stream is moved between: work runs on io() and results are delivered
 * on mainThread(). The other names are the ones callers already use for the same two schedulers.
 */
public interface ThreadSchedulers {

    /** The scheduler results are observed on. */
    Scheduler mainThread();

    /** The scheduler work is subscribed on. */
    Scheduler io();

    default Scheduler background() {
        return io();
    }

    default Scheduler workerThread() {
        return io();
    }

    default Scheduler backgroundThread() {
        return io();
    }

    default Scheduler subscribeScheduler() {
        return io();
    }

    default Scheduler getIoScheduler() {
        return io();
    }

    default Scheduler main() {
        return mainThread();
    }

    default Scheduler uiThread() {
        return mainThread();
    }

    default Scheduler observeScheduler() {
        return mainThread();
    }

    default Scheduler getMainScheduler() {
        return mainThread();
    }
}
