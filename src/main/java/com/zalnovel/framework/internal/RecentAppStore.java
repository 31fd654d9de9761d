/*
 * Persists a map from MIME type to the last used app as one JSON string in AppStorage, under a
 * single key. addApp and getRecentApp only build RxJava sources, and the read of the whole map,
 * any change and the write back run when a source is subscribed, on the caller's scheduler.
 */
package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class RecentAppStore {

    private final RecentAppMapSerializer parser;
    private final AppStorage storage;
    private final String KEY;
    private final String DEFAULT_APPS;

    public RecentAppStore(RecentAppMapSerializer parser, AppStorage storage) {
        Intrinsics.checkParameterIsNotNull(parser, "parser");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        this.parser = parser;
        this.storage = storage;
        this.KEY = "KEY_RECENT_APP";
        this.DEFAULT_APPS = "{}";
    }

    /**
     * Nothing is written until the Completable is subscribed. Each subscription rereads the map
     * and replaces any earlier app for the same MIME type, leaving other entries as they were.
     */
    public final Completable addApp(final String mimeType, final String packageName) {
        Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");

        final Completable result = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                ArrayMap<String, RecentAppMetadata> apps = readApps();
                apps.put(mimeType, new RecentAppMetadata(packageName));
                persistApps(apps);
            }});
        Intrinsics.checkExpressionValueIsNotNull(result, "Completable.fromAction {… saveApps(apps)\n        }");
        return result;
    }

    /**
     * Serialises the full map and writes it through storage.edit, replacing the previous JSON
     * under KEY.
     */
    private final void persistApps(final ArrayMap<String, RecentAppMetadata> apps) {
        storage.edit(new StorageTask() {
            @Override
            public final void run() {
                storage.putString(KEY, parser.toJson(apps));
            }
        });
    }

    public final Observable<RecentAppMetadata> getRecentApp(final String mimeType) {
        Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        final Observable<RecentAppMetadata> result = Observable.fromCallable(new Callable() {
            @Override
            public Object call() {
                return lookup();
            }

            public final RecentAppMetadata lookup() {
                ArrayMap<String, RecentAppMetadata> apps = readApps();
                RecentAppMetadata recent = apps.get(mimeType);
                // A missing MIME type yields an instance with an empty package name, so the
                // Observable emits that instead of a null.
                RecentAppMetadata result = recent == null ? new RecentAppMetadata(null, 1, null) : recent;

                return result;
            }});
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.fromCallable …centAppMetadata\n        }");
        return result;
    }

    private final ArrayMap<String, RecentAppMetadata> readApps() {
        // When the key has never been written, the parser receives the default "{}".
        String json = storage.getString(KEY, DEFAULT_APPS);
        Intrinsics.checkExpressionValueIsNotNull(json, "storage.getString(KEY_RECENT_APPS, DEFAULT_APPS)");

        return parser.fromJson(json);
    }
}
