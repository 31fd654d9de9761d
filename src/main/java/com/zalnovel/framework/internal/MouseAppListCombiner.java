/*
 * Performs the same merge as AppListCombiner for MouseAppListPresenter.queryAppsForIntent. The
 * latest resolved apps, removed-app set, recent app and default app become one list of
 * AppChooserSpec with three flags set per app. apply is the untyped Function4 entry that casts the
 * four combineLatest values and forwards them.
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

final class MouseAppListCombiner<T1, T2, T3, T4, R> implements Function4 {
    public static final MouseAppListCombiner INSTANCE = new MouseAppListCombiner();

    /**
     * Each input spec yields one new spec at the same position. For package p the flags are: p in
     * removedApps, p equal to lastUsedApp, and p equal to the default package, compared with
     * null-safe areEqual. Example: removedApps empty and both lastUsedApp and the default package
     * equal to p gives p the flags false, true, true.
     */
    public List<AppChooserSpec> combineAppLists(List<AppChooserSpec> rawQueriedApps,
            Set<String> removedApps,
            RecentAppMetadata recentApp,
            AppChooseMetadata defaultApp) {
        Intrinsics.checkParameterIsNotNull(rawQueriedApps, "rawQueriedApps");
        Intrinsics.checkParameterIsNotNull(removedApps, "removedApps");
        Intrinsics.checkParameterIsNotNull(recentApp, "recentApp");
        Intrinsics.checkParameterIsNotNull(defaultApp, "defaultApp");
        Iterable iterable = (Iterable) rawQueriedApps;
        // Starts with the input size as capacity, or 10 when the input is not a Collection.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            AppChooserSpec it = (AppChooserSpec) iterator.next();
            AppChooserSpec spec = new AppChooserSpec(it.getResolveInfo(), removedApps.contains(it.getPackageName()), Intrinsics.areEqual((Object) it.getPackageName(), (Object) recentApp.getLastUsedApp()), Intrinsics.areEqual((Object) it.getPackageName(), (Object) defaultApp.getPackageName()));
            collection.add(spec);
        }

        return (List) collection;
    }

    @Override
    public Object apply(Object queriedApps, Object removedApps, Object recentApp, Object defaultApp) {
        return this.combineAppLists((List) queriedApps, (Set) removedApps, (RecentAppMetadata) recentApp, (AppChooseMetadata) defaultApp);
    }
}
