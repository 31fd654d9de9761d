package com.zalnovel.framework.internal;

public class RealmQueryRunner {

    /**
     * The timing covers getting the instance, running the query and closing it. The instance is
     * closed before the result is returned.
     */
    public static <T> T query(RealmQuery<T> query) {
        long start = System.currentTimeMillis();
        biw realm = biw.k();
        T result = query.run(realm);
        realm.close();

        ErrorLogger.b("QUERY REALM TIME: %s", String.valueOf(System.currentTimeMillis() - start));
        return result;
    }

    public interface RealmQuery<T> {
        T run(biw realm);
    }
}
