/*
 * Presents the apps that can handle a query intent. onQueryIntent combines four streams: the
 * resolved apps, the removed apps and recent app for the intent's MIME type, and the default-app
 * metadata. It marks each app through AppListCombiner, drops removed items, sorts the rest and
 * pairs them with the earlier list (seeded from getApps at subscription time). It then turns that
 * pair into diff data and shows it. The subscription goes into the shared disposables, so its
 * lifetime follows that container.
 */
package com.zalnovel.framework.internal;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InstalledAppListPresenter extends AppListPresenter {
    /**
     * Comparator for the visible list.
     */
    private final DefaultFirstComparator comparator;
    /**
     * Turns an AppDiffCallback into the pair that setApps and showApps consume.
     */
    private final DiffDataMapper diffMapper;
    private final ThreadSchedulers schedulers;
    /**
     * Source of the resolved apps; the base class never receives it, so it is kept here.
     */
    private final AppResolver repository;

    public InstalledAppListPresenter(AppChooserView screen,
            AppLaunchDelegate appLaunchDelegate,
            AppChooseRepository defaultAppRepository,
            DiffDataMapper diffCalculator,
            ThreadSchedulers threadSchedulers,
            AppResolver repository,
            TrashAppStore trashAppRepository,
            RecentAppStore recentAppRepository) {
        super(screen, appLaunchDelegate, defaultAppRepository, trashAppRepository, recentAppRepository, diffCalculator, threadSchedulers);
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        Intrinsics.checkParameterIsNotNull(appLaunchDelegate, "appLaunchDelegate");
        Intrinsics.checkParameterIsNotNull(defaultAppRepository, "defaultAppRepository");
        Intrinsics.checkParameterIsNotNull(diffCalculator, "diffCalculator");
        Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(trashAppRepository, "trashAppRepository");
        Intrinsics.checkParameterIsNotNull(recentAppRepository, "recentAppRepository");
        this.diffMapper = diffCalculator;
        this.schedulers = threadSchedulers;
        this.repository = repository;
        this.comparator = new DefaultFirstComparator();
    }

    @Override
    public void onQueryIntent(Intent queryIntent) {
        Intrinsics.checkParameterIsNotNull(queryIntent, "queryIntent");
        CompositeDisposable disposables = getDisposables();
        // Each call starts a new subscription; earlier ones stay in the disposables until that
        // container is cleared.
        ObservableSource resolves = (ObservableSource) repository.observeResolves(queryIntent);
        TrashAppStore trashAppStore = getTrashAppRepository();
        String type = queryIntent.getType();
        // An intent without a MIME type throws here, before any stream is subscribed, because the
        // type keys the removed and recent lookups.
        Intrinsics.checkExpressionValueIsNotNull(type, "queryIntent.type");
        ObservableSource trashApps = (ObservableSource) trashAppStore.getTrashApps(type);
        RecentAppStore recentAppStore = getRecentAppRepository();
        // combineLatest waits until all four sources have emitted once, then recomputes on every
        // later emission of any of them; AppListCombiner receives them in this order.
        Disposable d = Observable.combineLatest(resolves, trashApps, (ObservableSource) recentAppStore.getRecentApp(type),
                (ObservableSource) getDefaultAppRepository().observeMetadata(queryIntent), (Function4) AppListCombiner.INSTANCE).map((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                return buildViewModels((List) o);
            }

            public final List buildViewModels(List list) {
                Intrinsics.checkParameterIsNotNull(list, "it");
                Iterable iterable = (Iterable) list;
                Collection collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int index = 0;
                for (Object item : iterable) {
                    int nextIndex = index + 1;
                    AppChooserSpec spec = (AppChooserSpec) item;
                    // index counts every app, removed ones included, so the selected flag compares
                    // getSelectedPosition with the position in the combined list before filtering
                    // and sorting.
                    AppChooserViewModel viewModel = new AppChooserViewModel(spec, false, index == getSelectedPosition(), 2, null);
                    collection.add(viewModel);
                    index = nextIndex;
                }
                // Drop apps the user has removed, then sort what is left
                Collection visible = (Collection) new ArrayList<>();
                for (Object item : (Iterable) (List) collection) {
                    if (!((AppChooserViewModel) item).isRemoved()) {
                        visible.add(item);
                    }
                }
                // Sorting comes after the selected flags are set, so each flag moves with its app
                // rather than staying at its index.
                return CollectionsKt.sortedWith((Iterable) (List) visible, (Comparator) comparator);
            }
        })).compose(ObservableOperators.INSTANCE.withPrevious(getApps())).map((Function) (AppListViewModelMapper.INSTANCE)).map((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                return toDiff((AppDiffCallback) o);
            }

            // Passes the callback to DiffDataMapper; the Pair it returns carries the new list as
            // its second element, which the subscriber stores.
            public final Pair toDiff(AppDiffCallback it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return diffMapper.createDiffData(it);
            }
        })).subscribeOn(schedulers.subscribeScheduler()).observeOn(schedulers.observeScheduler()).subscribe((Consumer) (new Consumer() {
            // Runs on the observe scheduler. It stores the second list of the pair as the current
            // apps before handing the whole pair to the screen.
            public final void handleResult(Pair result) {
                setApps((List) result.getSecond());
                AppChooserView screen = getScreen();
                Intrinsics.checkExpressionValueIsNotNull(result, "it");
                screen.showApps(result);
            }

            @Override
            public void accept(Object o) {
                this.handleResult((Pair) o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(d, "Observable.combineLatest\u2026pps(it)\n                }");
        // Registers the subscription so that disposing the shared container stops the whole chain.
        DisposableExtensionsKt.addDisposable(disposables, d);
    }

}
