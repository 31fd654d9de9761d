/*
 * Keeps the favorite directories shown in the side panel, backed by FavoriteDao and cached in a
 * relay. The first request fills the cache: an empty database is seeded with the standard folders,
 * and otherwise the stored entries are loaded. Each insert or delete is followed by a reload,
 * which maps the stored entries to SideDirectory values and pushes them into the relay.
 */
package com.zalnovel.framework.internal;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import android.support.v4.util.Pair;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

public class SideDirectoryRepository
{
    /**
     * Seeded empty, and an empty value is what makes getSideDirectories load from the database.
     */
    private BehaviorRelay<List<SideDirectory>> sideDirectories;
    private final CompositeDisposable disposables;
    private final ResourceProvider resources;
    private final DirectoryManager directoryManager;
    private final FavoriteDao favoriteDao;
    private final SideDirectoryMapper sideDirectoryMapper;
    private final ThreadSchedulers schedulers;

    public SideDirectoryRepository(ResourceProvider resources,
            DirectoryManager directoryManager, FavoriteDao favoriteDao,
            SideDirectoryMapper sideDirectoryMapper, ThreadSchedulers schedulers)
    {
        this.sideDirectories = BehaviorRelay.createDefault(Collections.emptyList());
        this.disposables = new CompositeDisposable();
        this.resources = resources;
        this.directoryManager = directoryManager;
        this.favoriteDao = favoriteDao;
        this.sideDirectoryMapper = sideDirectoryMapper;
        this.schedulers = schedulers;
    }

    private void insertDefaultFavorites()
    {
        // Six candidates, each with source 0, for home, root and the four public folders. When the
        // system root equals home, the root candidate is dropped, matched by its label text, and
        // any candidate whose path does not exist on disk is dropped too.
        final List<FavoriteDirectoryEntity> favorites =
                Stream.of(new FavoriteDirectoryEntity(
                                  resources.getHomeLabel(),
                                  0,
                                  directoryManager.getHomeDirectory().getAbsolutePath()
                          ),
                        new FavoriteDirectoryEntity(
                                resources.getRootLabel(),
                                0,
                                directoryManager.getRootDirectory().getAbsolutePath()
                        ),
                        new FavoriteDirectoryEntity(
                                resources.getPictureLabel(),
                                0,
                                directoryManager.getPictureDirectory().getAbsolutePath()
                        ),
                        new FavoriteDirectoryEntity(
                                resources.getDownloadLabel(),
                                0,
                                directoryManager.getDownloadDirectory().getAbsolutePath()
                        ),
                        new FavoriteDirectoryEntity(
                                resources.getMoviesLabel(),
                                0,
                                directoryManager.getMovieDirectory().getAbsolutePath()
                        ),
                        new FavoriteDirectoryEntity(
                                resources.getMusicLabel(),
                                0,
                                directoryManager.getMusicDirectory().getAbsolutePath()
                        )
                        )
                      .filter(f -> !directoryManager.isExternalStorageRoot()
                              || !f.getTitle().equals(resources.getRootLabel()))
                      .filter(f -> directoryExists(f))
                      .collect(Collectors.toList());

        // The insert runs on the background scheduler, and the reload starts from the main thread
        // once it completes. A failure is only logged.
        disposables.add(favoriteDao.insertAll(favorites)
                                 .subscribeOn(schedulers.background())
                                 .observeOn(schedulers.mainThread())
                                 .subscribe(() -> refreshSideDirectories(), Timber::e)
        );
    }

    private boolean directoryExists(FavoriteDirectoryEntity f)
    {
        return new File(f.getDirectoryPath()).exists();
    }

    Observable<List<SideDirectory>> getSideDirectories()
    {
        // Only an empty cache triggers loading, so later calls just return the relay. count runs
        // synchronously on the calling thread.
        if (sideDirectories.getValue().isEmpty())
        {
            // Zero stored favorites means the defaults are inserted first and then loaded.
            // Otherwise the stored list is loaded as it is.
            if (favoriteDao.count() == 0)
            {
                insertDefaultFavorites();
            }
            else
            {
                refreshSideDirectories();
            }
        }

        // hide stops callers from pushing values. The relay replays its current value, which may
        // still be empty before the load finishes.
        return sideDirectories.hide()
                              .observeOn(schedulers.background());
    }

    private void refreshSideDirectories()
    {
        // favoriteDao.loadAll runs its query when it is called here, on the calling thread.
        // subscribeOn moves only the mapping and the relay update to the background scheduler.
        disposables.add(favoriteDao.loadAll()
                                 .map(sideDirectoryMapper::toSideDirectories)
                                 .subscribeOn(schedulers.background())
                                 .subscribe(sideDirectories::accept, Timber::e));
    }

    /**
     * Pairs the requested directories with the paths already shown. Only entries whose path is not
     * among those paths are inserted, and then the list is reloaded.
     */
    Completable saveFavorites(List<DirectoryMetadata> favorites)
    {
        // Example: with /sdcard/Download already cached and a request for it and /sdcard/Books,
        // only Books is inserted. Duplicates within the request itself are not filtered, and the
        // check uses the cache, not the database.
        return Single.zip(Single.just(favorites), loadExistingPaths(), Pair::new)
                     .map(this::toNewEntries)
                     .flatMapCompletable(favoriteDao::insertAll)
                     .doOnComplete(() -> refreshSideDirectories());
    }

    /**
     * Collects the paths from the cached list.
     */
    private Single<HashSet<String>> loadExistingPaths()
    {
        // getValue is read when saveFavorites builds the chain, so the set is the cache as it
        // stood at that moment.
        return Observable.fromIterable(sideDirectories.getValue())
                         .map(SideDirectory::getUniversalPath)
                         .collectInto(new HashSet<>(), HashSet::add);
    }

    private List<FavoriteDirectoryEntity> toNewEntries(
            Pair<List<DirectoryMetadata>, HashSet<String>> pair)
    {
        // Each surviving entry gets its title from getDirectoryTitle, through toFavoriteEntity.
        return pair.first.stream()
                     .filter(d -> !pair.second.contains(d.getUniversalPath()))
                     .map(sideDirectoryMapper::toFavoriteEntity)
                     .collect(Collectors.toList());
    }

    Completable removeFavorite(SideDirectory sideDirectory)
    {
        // Deletes by path alone, so the source, title and icon of the argument play no part.
        return favoriteDao.deleteByPath(sideDirectory.getUniversalPath())
                          .doOnComplete(() -> refreshSideDirectories());
    }

    void dispose()
    {
        // clear disposes the current subscriptions but leaves the container open, so later
        // refreshes are still tracked.
        disposables.clear();
    }
}
