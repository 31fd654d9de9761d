package com.zalnovel.framework.internal;

import java.util.Collections;
import java.util.List;
import android.support.v7.util.DiffUtil;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import timber.log.Timber;

/**
 * Presents the tab strip: keeps the tabs of the current tab state for FileTabAdapter, which reads
 * them by position, and removes tabs.
 */
public class FileTabPresenter {
    private final ThreadSchedulers schedulers;
    private final FileTabDiffCallback diffCallback;
    private final FileTabMapper mapper;
    private final CurrentLocationStore navigator;
    private final BehaviorRelay<List<FileTabViewModel>> tabs = BehaviorRelay.createDefault(Collections.emptyList());
    /**
     * The tab under the pointer; -1 means none.
     */
    private final BehaviorRelay<Integer> hoveredTab = BehaviorRelay.createDefault(-1);

    public FileTabPresenter(ThreadSchedulers schedulers, FileTabDiffCallback diffCallback, FileTabMapper mapper,
                        ConfigurationMonitor configurationMonitor, CurrentLocationStore navigator) {
        this.schedulers = schedulers;
        this.diffCallback = diffCallback;
        this.mapper = mapper;
        this.navigator = navigator;
    }

    /**
     * Follows the tab state and the hovered tab: every change rebuilds the tabs on the background
     * scheduler and publishes them on the main thread.
     */
    public void load() {
        Observable.combineLatest(navigator.observeState(), hoveredTab, mapper::mapToTabs)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(tabs::accept, Timber::e);
    }

    /**
     * Each tab list paired with the one before it, the first with an empty list, as a diff.
     */
    public Observable<DiffUtil.DiffResult> observe() {
        return tabs.compose(ObservableOperators.INSTANCE.withPrevious(Collections.<FileTabViewModel>emptyList()))
                .flatMap(diffCallback::computeDiff);
    }

    /**
     * Marks the tab under the pointer; -1 clears the mark.
     */
    public void setHoveredTab(int position) {
        hoveredTab.accept(position);
    }

    /**
     * Reads the latest tabs; a position outside them throws.
     */
    public FileTabViewModel getTabAt(int position) {
        return tabs.getValue().get(position);
    }

    public int getTabCount() {
        return tabs.getValue().size();
    }

    /**
     * Closes the tab at the given position; the last remaining tab stays.
     */
    public void removeTab(int position) {
        navigator.dispatch(new RemoveLocationAction(position))
                .subscribe(Functions.EMPTY_ACTION, Timber::e);
    }
}
