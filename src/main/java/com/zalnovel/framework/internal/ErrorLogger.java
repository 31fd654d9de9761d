/*
 * Stateless RxJava Consumer that logs a Throwable through Timber; MouseAppListPresenter uses it as
 * the error handler when launching an app.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public final void logError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public void accept(Object o) {
        this.logError((Throwable) o);
    }
}
