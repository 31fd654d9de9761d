/*
 * Runs one caller-supplied query against the default Realm, which is opened for this call and
 * closed afterwards, and logs the elapsed milliseconds.
 */
package com.zalnovel.framework.internal;

import io.realm.Realm;
import timber.log.Timber;

public class RealmQueryRunner {

    public static <T> T query(RealmQuery<T> query) {
        long start = System.currentTimeMillis();
        Realm realm = Realm.getDefaultInstance();
        T result = query.run(realm);
        realm.close();

        Timber.d("QUERY REALM TIME: %s", String.valueOf(System.currentTimeMillis() - start));
        return result;
    }

    /**
     * Work to perform while the Realm is open.
     */
    public interface RealmQuery<T> {
        T run(Realm realm);
    }
}
