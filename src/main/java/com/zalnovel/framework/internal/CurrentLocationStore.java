/*
 * Keeps the tab state in a BehaviorRelay seeded from the directory manager, applies TabAction
 * objects to it one dispatch at a time, and publishes each resulting state to observers.
 */
package com.zalnovel.framework.internal;

import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public class CurrentLocationStore {

    private final ThreadSchedulers scheduler;
    private final BehaviorRelay<TabState> stateHolder;

    public CurrentLocationStore(DirectoryManager directoryManager, ThreadSchedulers scheduler) {
        this.scheduler = scheduler;

        TabState initialState = TabState.Companion.createInitialState(directoryManager);
        this.stateHolder = BehaviorRelay.createDefault(initialState);
    }

    public Completable dispatch(TabAction action) {
        // The state is read when dispatch is called, not when the Completable is subscribed. The
        // action then runs on the io scheduler and the new state is stored on the main thread.
        // Nothing changes until the returned Completable is subscribed.
        Single<TabState> currentState = Single.just(stateHolder.getValue());
        return currentState.map(ActionApplier.of(action)
        ).subscribeOn(
                scheduler.io()
        ).observeOn(
                scheduler.mainThread()
        ).flatMapCompletable((Function<TabState, CompletableSource>) tabState -> {
            stateHolder.accept(tabState);
            return Completable.complete();
        });
    }

    public Observable<TabState> observeState() {
        // hide() keeps callers from casting back to the relay and pushing states. Each new
        // observer first gets the latest state, then every later one, delivered on the io
        // scheduler.
        return stateHolder.hide()
                .observeOn(
                        scheduler.io()
                );
    }

    public DirectoryMetadata getCurrentDirectory() {
        return currentState().getCurrentDirectory();
    }

    public int getCurrentIndex() {
        return currentState().getCurrentTab();
    }

    private TabState currentState() {
        return stateHolder.getValue();
    }
}
