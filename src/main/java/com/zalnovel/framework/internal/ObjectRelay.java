package com.zalnovel.framework.internal;

public class ObjectRelay {

    /**
     * Each relay owns its own subject, so a push reaches only this relay's observers.
     */
    private final aao<Object> subject = aan.a().c();

    public void push(Object pong) {
        subject.b(pong);
    }

    public bbq<Object> asObservable() {
        return subject.h();
    }
}
