package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Each operation opens its own Realm instance and closes it before signalling completion.
 */
public class FavoriteDao
{
    FavoriteDao() { }

    /**
     * All entities are written in one transaction. The write runs when the Completable is
     * subscribed, not when this method is called.
     */
    Completable insertAll(final List<FavoriteDirectoryEntity> favorites)
    {
        return Completable.a((CompletableOnSubscribe) subscriber -> {
            final Realm realm = Realm.k();
            realm.a(r -> {
                for (final FavoriteDirectoryEntity f : favorites)
                {
                    r.a(f);
                }
            });
            realm.close();
            subscriber.c();
        });
    }

    /**
     * Removes only the first row whose directoryPath equals path. If no row matches, nothing
     * happens.
     */
    Completable deleteByPath(final String path)
    {
        return Completable.a((CompletableOnSubscribe) subscriber -> {
            final Realm realm = Realm.k();
            realm.a(r -> {
                final FavoriteDirectoryEntity item = (FavoriteDirectoryEntity) r.a(FavoriteDirectoryEntity.class)
                                                      .a("directoryPath", path)
                                                      .b();
                if (item != null) { item.i(); }
            });
            realm.close();
            subscriber.c();
        });
  }

    /**
     * Queries at call time. The Single holds that snapshot and does not follow later changes.
     */
    Single<List<FavoriteDirectoryEntity>> observeAll()
    {
        return Single.a(queryAll());
    }

    private List<FavoriteDirectoryEntity> queryAll()
    {
        return RealmQueryRunner.query(r -> r.a(r.a(FavoriteDirectoryEntity.class)
                                                .a()));
    }

    /**
     * Loads every row in order to count them.
     */
    int count()
    {
        return queryAll().size();
    }
}
