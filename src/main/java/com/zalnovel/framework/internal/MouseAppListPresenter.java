/*
 * Presents apps for a query intent and reflects whether a mouse is connected. queryAppsForIntent
 * builds a sorted list of view models from the same four sources as InstalledAppListPresenter.
 * onQueryIntent combines that list with ConfigurationMonitor.observeConnected, copies the
 * connected and selected flags into each item, pairs the result with the earlier list and turns it
 * into diff data. Each result is stored through setApps, then it either shows error and empty
 * states, launches the only app directly, or shows the list.
 */
package com.zalnovel.framework.internal;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.internal.functions.Functions;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MouseAppListPresenter extends AppListPresenter {
    /**
     * Comparator used to order the list.
     */
    private final AppOrderComparator comparator;
    private final DiffDataMapper diffMapper;
    private final ThreadSchedulers schedulers;
    private final AppResolver repository;
    /**
     * Supplies the connected flag as a Boolean stream; each emission recomputes the list with the
     * latest apps.
     */
    private final ConfigurationMonitor externalDeviceHub;

    public MouseAppListPresenter(AppChooserView screen,
            AppLaunchDelegate appLaunchDelegate,
            AppChooseRepository defaultAppRepository,
            DiffDataMapper diffCalculator,
            ThreadSchedulers threadSchedulers,
            AppResolver repository,
            TrashAppStore trashAppRepository,
            RecentAppStore recentAppRepository,
            ConfigurationMonitor externalDeviceHub) {
        // The AppResolver and ConfigurationMonitor are not passed to the base class, so they are
        // kept in fields here.
        super(screen, appLaunchDelegate, defaultAppRepository, trashAppRepository, recentAppRepository, diffCalculator, threadSchedulers);
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        Intrinsics.checkParameterIsNotNull(appLaunchDelegate, "appLaunchDelegate");
        Intrinsics.checkParameterIsNotNull(defaultAppRepository, "defaultAppRepository");
        Intrinsics.checkParameterIsNotNull(diffCalculator, "diffCalculator");
        Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(trashAppRepository, "trashAppRepository");
        Intrinsics.checkParameterIsNotNull(recentAppRepository, "recentAppRepository");
        Intrinsics.checkParameterIsNotNull(externalDeviceHub, "externalDeviceHub");
        this.diffMapper = diffCalculator;
        this.schedulers = threadSchedulers;
        this.repository = repository;
        this.externalDeviceHub = externalDeviceHub;
        this.comparator = new AppOrderComparator();
    }

    @Override
    public void onQueryIntent(final Intent queryIntent) {
        Intrinsics.checkParameterIsNotNull(queryIntent, "queryIntent");
        CompositeDisposable disposables = getDisposables();
        // combineLatest emits only after the app list and the connected flag have both emitted
        // once, then on every change of either.
        Disposable d = Observable.combineLatest((ObservableSource) this.queryAppsForIntent(queryIntent), (ObservableSource) this.externalDeviceHub.observeConnected(), (BiFunction) (new BiFunction() {
            // Builds a copy of each item carrying the current connected flag and a selected flag
            // that is true only at getSelectedPosition. Example: with three apps and selected
            // position 1, only the second item is selected.
            public final List<AppChooserViewModel> applyMouseState(List<AppChooserViewModel> apps, Boolean mouseConnected) {
                Intrinsics.checkParameterIsNotNull(apps, "apps");
                Intrinsics.checkParameterIsNotNull(mouseConnected, "mouseConnected");
                Iterable iterable = (Iterable) apps;
                Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int index = 0;
                Iterator iterator = iterable.iterator();

                while (iterator.hasNext()) {
                    AppChooserViewModel item = (AppChooserViewModel) iterator.next();
                    // position is read before the increment, so the first item is 0.
                    int position = index++;
                    AppChooserViewModel updated = AppChooserViewModel.copy(item, null, mouseConnected.booleanValue(), position == getSelectedPosition(), 1, null);
                    collection.add(updated);
                }

                return (List) collection;
            }

            @Override
            public Object apply(Object o, Object o1) {
                return this.applyMouseState((List) o, (Boolean) o1);
            }
        })).compose(ObservableOperators.INSTANCE.withPrevious(getApps())).map((Function) (MouseAppListViewModelMapper.INSTANCE)).map((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                return toDiff((AppDiffCallback) o);
            }

            public final Pair toDiff(AppDiffCallback it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return diffMapper.createDiffData(it);
            }
        })).subscribeOn(schedulers.subscribeScheduler()).observeOn(schedulers.observeScheduler()).subscribe((Consumer) (new Consumer() {
            public final void handleResult(Pair result) {
                // Stores the new list first, so the checks below read the list just produced.
                MouseAppListPresenter.this.setApps((List) result.getSecond());
                // An empty result shows both the error and the empty state, and no list.
                if (getApps().isEmpty()) {
                    getScreen().showError();
                    getScreen().showEmpty();
                } else if (getApps().size() == 1) {
                    // A single match is launched directly
                    AppLaunchDelegate launchDelegate = getAppLaunchDelegate();
                    // Exactly one item exists here. Launching needs the intent's MIME type and
                    // data, and a null for either throws.
                    AppChooserSpec spec = ((AppChooserViewModel) getApps().get(0)).getSpec();
                    String type = queryIntent.getType();
                    Intrinsics.checkExpressionValueIsNotNull(type, "queryIntent.type");
                    Uri data = queryIntent.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "queryIntent.data");
                    // Completion does nothing, and ErrorLogger only logs a failure.
                    launchDelegate.launchApp(spec, type, data).subscribe(Functions.EMPTY_ACTION, (Consumer) (ErrorLogger.INSTANCE));
                    // Shown instead of the list while the single app is opened.
                    getScreen().showLoading();
                } else {
                    AppChooserView screen = getScreen();
                    Intrinsics.checkExpressionValueIsNotNull(result, "it");
                    // Two or more apps: the whole diff pair goes to the screen.
                    screen.showApps(result);
                }

            }

            @Override
            public void accept(Object o) {
                this.handleResult((Pair) o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(d, "Observable.combineLatest\u2026      }\n                }");
        // Each call to onQueryIntent adds another subscription to the shared container.
        DisposableExtensionsKt.addDisposable(disposables, d);
    }

    /**
     * Builds the sorted app list from four sources: the resolved apps for the intent, the removed
     * apps and recent app keyed by its MIME type, and the default-app metadata. A null MIME type
     * throws before anything is subscribed. Nothing runs until the returned Observable is
     * subscribed, as onQueryIntent does.
     */
    public final Observable<List<AppChooserViewModel>> queryAppsForIntent(Intent queryIntent) {
        Intrinsics.checkParameterIsNotNull(queryIntent, "queryIntent");
        ObservableSource resolves = (ObservableSource) this.repository.observeResolves(queryIntent);
        TrashAppStore trashAppStore = getTrashAppRepository();
        String type = queryIntent.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "queryIntent.type");
        ObservableSource trashApps = (ObservableSource) trashAppStore.getTrashApps(type);
        RecentAppStore recentAppStore = getRecentAppRepository();
        // MouseAppListCombiner receives the four values in this order and sets the per-app flags
        // before the view models are built.
        Observable resultApps = Observable.combineLatest(resolves, trashApps, (ObservableSource) recentAppStore.getRecentApp(type), (ObservableSource) getDefaultAppRepository().observeMetadata(queryIntent), (Function4) (MouseAppListCombiner.INSTANCE)).map((Function) (new Function() {
            public List<AppChooserViewModel> buildSortedViewModels(List list) {
                Intrinsics.checkParameterIsNotNull(list, "it");
                Iterable iterable = (Iterable) list;
                Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();

                while (iterator.hasNext()) {
                    AppChooserSpec it = (AppChooserSpec) iterator.next();
                    // Starts each view model with both booleans false; the combine step in
                    // onQueryIntent fills in the connected and selected values.
                    AppChooserViewModel viewModel = new AppChooserViewModel(it, false, false, 6, null);
                    collection.add(viewModel);
                }

                // AppOrderComparator fixes the order, so the positions used for selection refer to
                // this sorted list.
                return CollectionsKt.sortedWith((Iterable) ((List) collection), (Comparator) comparator);
            }

            @Override
            public Object apply(Object o) {
                return buildSortedViewModels((List) o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(resultApps, "Observable.combineLatest\u2026arator)\n                }");
        return resultApps;
    }
}
