package com.zalnovel.framework.internal;

/**
 * Objects given to post go to one shared subject, which observe also reads from.
 */
public class EventRelay {
    private final aan<Object> subject = aan.a();

    public void post(Object event) {
        subject.b(event);
    }

    public Observable<Object> observe() {
        return subject.h();
    }
}
