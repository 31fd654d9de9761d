/*
 * Drives the side directory list. It combines the loader's file stream, the current directory and
 * the hovered index into view models, caches the latest list in a relay, and turns successive
 * lists into DiffUtil results for the adapter. Favorite changes go through the loader as
 * Completables subscribed on the background scheduler and observed on the main thread. Adapter
 * reads use the relay's current value, and dispose tears down both the presenter's subscriptions
 * and the loader.
 */
package com.zalnovel.framework.internal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import android.support.v7.util.DiffUtil;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class SideDirectoryPresenter
{
    /**
     * Holds each subscription made by loadSideDirectories. Once disposed, any later addition is
     * disposed at once.
     */
    private final CompositeDisposable disposables;
    private BehaviorRelay<List<SideDirectoryViewModel>> sideDirectories;
    private BehaviorRelay<Integer> selectedIndex;
    private final CurrentLocationStore locationStore;
    private final FileListLoader interactor;
    private final SideDirectoryDiffCallback diffCallback;
    private final ThreadSchedulers schedulers;
    private final SideDirectoryViewModelMapper viewModelMapper;

    public SideDirectoryPresenter(final CurrentLocationStore locationStore,
            final FileListLoader interactor, final SideDirectoryDiffCallback diffCallback,
            final SideDirectoryViewModelMapper viewModelMapper,
            final ThreadSchedulers schedulers)
    {
        this.disposables = new CompositeDisposable();
        // Seeded empty, so getItemCount and getItem work before the first load.
        this.sideDirectories = BehaviorRelay.createDefault(Collections.emptyList());
        // Seeded with -1, the value MergeDirectoryListFunction also passes, so combineLatest has
        // its third input from the start.
        this.selectedIndex = BehaviorRelay.createDefault(-1);
        this.locationStore = locationStore;
        this.interactor = interactor;
        this.diffCallback = diffCallback;
        this.schedulers = schedulers;
        this.viewModelMapper = viewModelMapper;
    }

    /**
     * Refreshes first, then combines the file list with the current page of the tab state. Each
     * change rebuilds the list on the background scheduler and delivers it on the main thread.
     * The hovered index joins them, so the entry under the pointer is highlighted too.
     */
    public void loadSideDirectories()
    {
        interactor.refresh();

        // combineLatest emits nothing until observeFiles and the location state have each produced
        // a value. Each call adds another pipeline that writes to the same relay.
        disposables.add(
                Observable.combineLatest(interactor.observeFiles(), locationStore.observeState()
                                                                       .map(TabState::getCurrentDirectory),
                        selectedIndex.hide(),
                        viewModelMapper::mapToSideDirectories
                )
                          .subscribeOn(schedulers.background())
                          .observeOn(schedulers.mainThread())
                          .subscribe(sideDirectories::accept, Timber::e)
        );
    }

    public Disposable observeUpdates()
    {
        // This subscription is not added to disposables, so the caller holds it.
        return interactor.loadFiles();
    }

    public Observable<DiffUtil.DiffResult> observeSideDirectoryItems()
    {
        // debounce keeps only the last list of a burst within 100 ms and emits it on the
        // computation scheduler, so the steps after it run there unless scheduled elsewhere.
        // withPrevious is given an empty list as its starting value.
        return sideDirectories.debounce(100L, TimeUnit.MILLISECONDS)
                              .compose(ObservableOperators.INSTANCE.withPrevious(Collections.<SideDirectoryViewModel>emptyList()))
                              .flatMap(diffCallback::computeDiff);
    }

    /**
     * Adds the given directories to the favourites; same as addFavorites.
     */
    public Completable addToFavorites(List<DirectoryMetadata> directories)
    {
        return addFavorites(directories);
    }

    public Completable addFavorites(List<DirectoryMetadata> directories)
    {
        // When ListUtils.isEmpty reports no directories, the current directory from locationStore
        // is saved as the only favorite.
        if (ListUtils.isEmpty(directories))
        {
            return interactor.saveFavorites(Collections.singletonList(locationStore.getCurrentDirectory()))
                             .observeOn(schedulers.mainThread())
                             .subscribeOn(schedulers.background());
        }
        return interactor.saveFavorites(directories)
                         .observeOn(schedulers.mainThread())
                         .subscribeOn(schedulers.background());
    }

    public Completable removeFavorite(int position)
    {
        // The adapter position is handed to the loader as it is.
        return interactor.removeFavorite(position)
                         .observeOn(schedulers.mainThread())
                         .subscribeOn(schedulers.background());
    }

    public void setSelectedIndex(final int position)
    {
        // Feeds the third input of combineLatest, so a new index rebuilds the list.
        selectedIndex.accept(position);
    }

    public SideDirectoryViewModel getItem(final int position)
    {
        // Reads the latest cached list. A position outside 0 to getItemCount() - 1 throws
        // IndexOutOfBoundsException.
        return getItems().get(position);
    }

    public int getItemCount()
    {
        return getItems().size();
    }

    private List<SideDirectoryViewModel> getItems()
    {
        return sideDirectories.getValue();
    }

    public void dispose()
    {
        // interactor.dispose runs on every call, even when the disposables were already disposed.
        if (!disposables.isDisposed()) disposables.dispose();
        interactor.dispose();
    }
}
