/*
 * Event bus in which pushed objects go to current subscribers only; serialization lets several
 * threads push at once.
 */
package com.zalnovel.framework.internal;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import io.reactivex.Observable;

public class ObjectRelay {

    private final Relay<Object> subject = PublishRelay.create().toSerialized();

    public void push(Object event) {
        subject.accept(event);
    }

    public Observable<Object> asObservable() {
        // Hides the relay so that subscribers cannot push events through a cast.
        return subject.hide();
    }
}
