package com.zalnovel.framework.internal;

/**
 * Holds the tab state. Each action is applied to a snapshot, and its result replaces the stored
 * state.
 */
public class CurrentLocationStore {

    private final ThreadSchedulers scheduler;
    private final aam<TabState> stateHolder;

    public CurrentLocationStore(DirectoryManager directoryManager, ThreadSchedulers scheduler) {
        this.scheduler = scheduler;

        TabState initialState = TabState.Companion.createInitialState(directoryManager);
        this.stateHolder = aam.a(initialState);
    }

    public Completable dispatch(TabAction action) {
        // The snapshot is read when dispatch is called, so two dispatches in flight start from the
        // same state and the last to finish is kept.
        Single<TabState> currentState = Single.a(stateHolder.b());
        return currentState.b(ActionApplier.of(action)
        ).b(
                scheduler.b()
        ).a(
                scheduler.a()
        ).a((Function<TabState, CompletableSource>) tabState -> {
            stateHolder.b(tabState);
            return Completable.a();
        });
    }

    public Observable<TabState> observeState() {
        return stateHolder.h()
                .a(
                        scheduler.b()
                );
    }

    public DirectoryMetadata getCurrentDirectory() {
        return currentState().getCurrentDirectory();
    }

    public int getCurrentIndex() {
        return currentState().getCurrentTab();
    }

    private TabState currentState() {
        return stateHolder.b();
    }
}
