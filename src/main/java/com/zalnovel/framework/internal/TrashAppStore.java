/*
 * Keeps a list of package names per MIME type in AppStorage, as one JSON map under a single key.
 * addTrashApp and removeTrashApp each read the whole map, change one entry's list in place and
 * write the whole map back. getTrashApps reads the map and returns a set copy. All three are lazy
 * RxJava sources that read or write nothing until subscribed.
 */
package com.zalnovel.framework.internal;

import android.util.ArrayMap;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class TrashAppStore {

    private final TrashAppMapSerializer parser;
    private final AppStorage storage;
    private final String KEY;
    private final String DEFAULT_APPS;

    public TrashAppStore(TrashAppMapSerializer parser, AppStorage storage) {
        Intrinsics.checkParameterIsNotNull(parser, "parser");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        this.parser = parser;
        this.storage = storage;
        this.KEY = "KEY_TRASH_APP";
        this.DEFAULT_APPS = "{}";
    }

    public final Completable addTrashApp(final String mimeType, final String packageName) {
        Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");

        final Completable result = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                ArrayMap<String, TrashAppMetadata> apps = readApps();
                TrashAppMetadata trash = apps.get(mimeType);

                // A MIME type with no entry gets one with a new empty list, so the first add for a
                // type creates its entry.
                if (trash == null) {
                    trash = new TrashAppMetadata(mimeType, null, 2, null);
                }
                // ArrayList accepts duplicates, so adding the same package twice stores it twice,
                // as in [a, a].
                trash.getRemoveApps().add(packageName);
                apps.put(mimeType, trash);
                persistApps(apps);
            }});
        Intrinsics.checkExpressionValueIsNotNull(result, "Completable.fromAction {… saveApps(apps)\n        }");
        return result;
    }

    public final Completable removeTrashApp(final String mimeType, final String packageName) {
        Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");

        final Completable result = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                ArrayMap<String, TrashAppMetadata> apps = readApps();
                TrashAppMetadata trash = apps.get(mimeType);

                // Removal on an unknown MIME type still creates and persists an entry with an
                // empty list.
                if (trash == null) {
                    trash = new TrashAppMetadata(mimeType, null, 2, null);
                }
                // Removes only the first match, so after two adds of the same package, one removal
                // leaves a copy that getTrashApps still reports. A name not in the list leaves the
                // list unchanged, yet the map is still written back.
                trash.getRemoveApps().remove(packageName);
                apps.put(mimeType, trash);
                persistApps(apps);
            }});
        Intrinsics.checkExpressionValueIsNotNull(result, "Completable.fromAction {… saveApps(apps)\n        }");
        return result;
    }

    public final Observable<Set<String>> getTrashApps(final String mimeType) {
        Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        final Observable<Set<String>> result = Observable.fromCallable(new Callable() {
            @Override
            public Object call() {
                return lookup();
            }

            public final HashSet<String> lookup() {
                ArrayMap<String, TrashAppMetadata> apps = readApps();
                TrashAppMetadata trash = apps.get(mimeType);
                TrashAppMetadata result = trash == null ? new TrashAppMetadata(mimeType, null, 2, null) : trash;

                // The HashSet copy collapses duplicates, so [a, a, b] comes back as {a, b}, and
                // changes to the returned set do not reach the stored list.
                return new HashSet<String>(result.getRemoveApps());
            }});
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.fromCallable …ata.launchName)\n        }");
        return result;
    }

    /**
     * Writes the whole serialised map through storage.edit, replacing the JSON stored under KEY.
     */
    private final void persistApps(final ArrayMap<String, TrashAppMetadata> apps) {
        storage.edit(new StorageTask() {
            @Override
            public final void run() {
                storage.putString(KEY, parser.toJson(apps));
            }});
    }

    /**
     * When the key has never been written, the parser receives "{}".
     */
    private final ArrayMap<String, TrashAppMetadata> readApps() {
        String json = storage.getString(KEY, DEFAULT_APPS);
        Intrinsics.checkExpressionValueIsNotNull(json, "storage.getString(KEY_TRASH_APPS, DEFAULT_APPS)");

        return parser.fromJson(json);
    }
}
