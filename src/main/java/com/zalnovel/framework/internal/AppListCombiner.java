/*
 * Merges the four latest values of an app query into one list of AppChooserSpec, setting three
 * flags per app: removed, last used and default. It serves as the Function4 for
 * Observable.combineLatest, so apply receives the values in source order and forwards them, cast,
 * to combineAppLists.
 */
package com.zalnovel.framework.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import io.reactivex.functions.Function4;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class AppListCombiner<T1, T2, T3, T4, R> implements Function4 {
    public static final AppListCombiner INSTANCE = new AppListCombiner();

    /**
     * Output keeps the input's size and order, and each entry is a new spec built from the old
     * one's ResolveInfo. For package p the three booleans are: p in removedApps, p equal to
     * lastUsedApp, and p equal to the default package, compared with null-safe areEqual. Example:
     * packages a and b, removed {b}, last used a, default b gives a (false, true, false) and b
     * (true, false, true).
     */
    public List<AppChooserSpec> combineAppLists(List<AppChooserSpec> rawQueriedApps,
            Set<String> removedApps,
            RecentAppMetadata recentApp,
            AppChooseMetadata defaultApp) {
        Intrinsics.checkParameterIsNotNull(rawQueriedApps, "rawQueriedApps");
        Intrinsics.checkParameterIsNotNull(removedApps, "removedApps");
        Intrinsics.checkParameterIsNotNull(recentApp, "recentApp");
        Intrinsics.checkParameterIsNotNull(defaultApp, "defaultApp");
        Iterable iterable = rawQueriedApps;
        // Capacity is the input size when it is a Collection, otherwise 10.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            AppChooserSpec it = (AppChooserSpec) iterator.next();
            AppChooserSpec spec = new AppChooserSpec(it.getResolveInfo(), removedApps.contains(it.getPackageName()), Intrinsics.areEqual(it.getPackageName(), recentApp.getLastUsedApp()), Intrinsics.areEqual(it.getPackageName(), defaultApp.getPackageName()));
            collection.add(spec);
        }

        return (List) collection;
    }

    @Override
    public Object apply(Object queriedApps, Object removedApps, Object recentApp, Object defaultApp) {
        return this.combineAppLists((List) queriedApps, (Set) removedApps, (RecentAppMetadata) recentApp, (AppChooseMetadata) defaultApp);
    }
}
