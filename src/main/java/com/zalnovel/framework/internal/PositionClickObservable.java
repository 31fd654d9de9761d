/*
 * Turns the adapter's three-argument click callback into an RxJava stream. A single Listener
 * object is both the Disposable given to the subscriber and the callback set on the adapter, so
 * disposing the subscription and detaching from the adapter are the same step.
 */
package com.zalnovel.framework.internal;

import android.graphics.Point;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Emits a RightClickEvent for every click the adapter reports through its click listener. A
 * subscription installs the listener and disposing removes it, so the adapter serves one
 * subscriber at a time.
 */
public final class PositionClickObservable extends Observable<RightClickEvent> {
    private final PositionClickAdapter adapter;

    public PositionClickObservable(PositionClickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void subscribeActual(Observer<? super RightClickEvent> observer) {
        Listener listener = new Listener(adapter, observer);
        // onSubscribe runs before the listener is set, so the observer holds its Disposable before
        // any click can reach onNext.
        observer.onSubscribe(listener);
        adapter.setClickListener(listener);
    }

    static final class Listener extends MainThreadDisposable implements Function3<View, Integer, Point, Unit> {
        private final PositionClickAdapter adapter;
        private final Observer<? super RightClickEvent> observer;

        Listener(PositionClickAdapter adapter, Observer<? super RightClickEvent> observer) {
            this.adapter = adapter;
            this.observer = observer;
        }

        @Override
        public Unit invoke(View view, Integer position, Point point) {
            // Drops any click that arrives after disposal but before onDispose has cleared the
            // adapter's listener.
            if (!isDisposed()) {
                observer.onNext(new RightClickEvent(view, position, point));
            }
            // Function3 has to return a value, and Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
        }

        @Override
        protected void onDispose() {
            adapter.setClickListener(null);
        }
    }
}
