/*
 * Stores favorite directories in the default Realm and exposes them as RxJava types. Inserts and
 * deletes open a Realm, run one transaction, close it and complete, all on the thread that
 * subscribes. Reads use copyFromRealm to return unmanaged copies, which can still be read after
 * the Realm is closed.
 */
package com.zalnovel.framework.internal;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;

import java.util.List;

public class FavoriteDao
{
    FavoriteDao() { }

    Completable insertAll(final List<FavoriteDirectoryEntity> favorites)
    {
        // All entities go in within one transaction. copyToRealm adds new objects, so inserting
        // the same path twice stores two entries.
        return Completable.create(subscriber -> {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                for (final FavoriteDirectoryEntity f : favorites)
                {
                    r.copyToRealm(f);
                }
            });
            realm.close();
            subscriber.onComplete();
        });
    }

    Completable deleteByPath(final String path)
    {
        return Completable.create(subscriber -> {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                // Only the first entry with a matching path is deleted. A path that is not stored
                // completes without error.
                final FavoriteDirectoryEntity item = r.where(FavoriteDirectoryEntity.class)
                                                      .equalTo("directoryPath", path)
                                                      .findFirst();
                if (item != null) { item.deleteFromRealm(); }
            });
            realm.close();
            subscriber.onComplete();
        });
  }

    Single<List<FavoriteDirectoryEntity>> loadAll()
    {
        // Single.just takes a list that is already computed, so the query runs on the caller's
        // thread when loadAll is called, not on subscription.
        return Single.just(queryAll());
    }

    private List<FavoriteDirectoryEntity> queryAll()
    {
        return RealmQueryRunner.query(r -> r.copyFromRealm(r.where(FavoriteDirectoryEntity.class)
                                                .findAll()));
    }

    int count()
    {
        // Counts by loading and copying every stored favorite.
        return queryAll().size();
    }
}
