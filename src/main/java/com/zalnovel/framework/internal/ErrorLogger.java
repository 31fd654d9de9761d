package com.zalnovel.framework.internal;

/**
 * Consumer that casts each input to Throwable and passes it to Timber. A non-Throwable input
 * throws ClassCastException.
 */
final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public final void logError(Throwable e) {
        Timber.a(e);
    }

    @Override
    public void b(Object o) {
        this.logError((Throwable) o);
    }
}
