/*
 * Broadcasts posted events to current subscribers only; observe hides the relay so subscribers
 * cannot post through it.
 */
package com.zalnovel.framework.internal;

import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;

public class EventRelay {
    private final PublishRelay<Object> subject = PublishRelay.create();

    public void post(Object event) {
        subject.accept(event);
    }

    public Observable<Object> observe() {
        return subject.hide();
    }
}
