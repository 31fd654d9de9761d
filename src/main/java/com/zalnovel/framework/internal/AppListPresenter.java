/*
 * Base presenter for an app chooser list. It holds the current view models, the selected position
 * and a CompositeDisposable that collects every Rx subscription it starts. launchApp may save a
 * default-app record, then launches the chosen app and records it as recent. toggleBlacklist adds
 * the app to the trash store or removes it, then calls the subclass hook onQueryIntent. selectApp
 * rebuilds the list with one item marked selected, diffs it on the io scheduler and shows the
 * result on the main scheduler. Errors in each chain go to a Timber-backed logger wrapped as an Rx
 * Consumer. dispose cancels every subscription collected so far.
 */
package com.zalnovel.framework.internal;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import android.support.v7.util.DiffUtil;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppListPresenter {

  /**
   * Stores the collaborators. apps starts as an empty list, and selectedPosition stays -1 until
   * selectApp stores a position.
   */
  public AppListPresenter(AppChooserView screen, AppLaunchDelegate appLaunchDelegate,
                          AppChooseRepository defaultAppRepository,
                          TrashAppStore trashAppRepository,
                          RecentAppStore recentAppRepository,
                          DiffDataMapper diffCalculator,
                          ThreadSchedulers threadSchedulers
  ) {
    Intrinsics.checkParameterIsNotNull(screen, "screen");
    Intrinsics.checkParameterIsNotNull(appLaunchDelegate, "appLaunchDelegate");
    Intrinsics.checkParameterIsNotNull(defaultAppRepository, "defaultAppRepository");
    Intrinsics.checkParameterIsNotNull(trashAppRepository, "trashAppRepository");
    Intrinsics.checkParameterIsNotNull(recentAppRepository, "recentAppRepository");
    Intrinsics.checkParameterIsNotNull(diffCalculator, "diffCalculator");
    Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
    this.screen = screen;
    this.appLaunchDelegate = appLaunchDelegate;
    this.defaultAppRepository = defaultAppRepository;
    this.trashAppRepository = trashAppRepository;
    this.recentAppRepository = recentAppRepository;
    this.diffCalculator = diffCalculator;
    this.threadSchedulers = threadSchedulers;
    this.apps = CollectionsKt.emptyList();
    this.disposables = new CompositeDisposable();
    this.selectedPosition = -1;
  }

  private final AppChooserView screen;
  protected final AppChooserView getScreen() {
    return this.screen;
  }
  private final AppLaunchDelegate appLaunchDelegate;
  protected final AppLaunchDelegate getAppLaunchDelegate() {
    return this.appLaunchDelegate;
  }

  private final AppChooseRepository defaultAppRepository;
  protected final AppChooseRepository getDefaultAppRepository() {
    return this.defaultAppRepository;
  }

  private final TrashAppStore trashAppRepository;
  protected final TrashAppStore getTrashAppRepository() {
    return this.trashAppRepository;
  }

  private final RecentAppStore recentAppRepository;
  protected final RecentAppStore getRecentAppRepository() {
    return this.recentAppRepository;
  }

  private final DiffDataMapper diffCalculator;
  /**
   * Static accessor that the mapping Function inside selectApp uses to reach diffCalculator.
   */
  public static final DiffDataMapper getDiffCalculator(AppListPresenter presenter) {
    return presenter.diffCalculator;
  }
  private final ThreadSchedulers threadSchedulers;
  private List<AppChooserViewModel> apps;
  protected final List<AppChooserViewModel> getApps() {
    return this.apps;
  }
  protected final void setApps(List<AppChooserViewModel> apps) {
    Intrinsics.checkParameterIsNotNull(apps, "<set-?>");
    this.apps = apps;
  }
  private final CompositeDisposable disposables;
  protected final CompositeDisposable getDisposables() {
    return this.disposables;
  }
  private int selectedPosition;
  protected final void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  protected final int getSelectedPosition() {
    return this.selectedPosition;
  }

  /**
   * Disposes every subscription that launchApp, toggleBlacklist and selectApp added to
   * disposables.
   */
  public final void dispose() {
    this.disposables.dispose();
  }

  /**
   * Called with the same intent after a trash-store add or remove completes.
   */
  public abstract void onQueryIntent(Intent queryIntent);

  public final void launchApp(final int selectedPosition, boolean createToRecent, final Intent queryIntent) {
    Intrinsics.checkParameterIsNotNull(queryIntent, "queryIntent");
    // An out-of-range position throws here, before anything is saved or launched.
    final AppChooserSpec selectedApp = this.apps.get(selectedPosition).getSpec();
    if (createToRecent) {
      // This write happens synchronously and only when createToRecent is true, before the launch
      // is subscribed.
      this.defaultAppRepository.saveMetadata(this.buildLaunchRecord(queryIntent, selectedApp));
    }
    CompositeDisposable disposables = this.disposables;
    String launchType = queryIntent.getType();
    // If the intent has no type or data, these checks throw before any launch starts.
    Intrinsics.checkExpressionValueIsNotNull(launchType, "queryIntent.type");
    Uri launchData = queryIntent.getData();
    Intrinsics.checkExpressionValueIsNotNull(launchData, "queryIntent.data");
    Completable launch = this.appLaunchDelegate.launchApp(selectedApp, launchType, launchData);
    RecentAppStore recentAppRepository = this.recentAppRepository;
    String recentType = queryIntent.getType();
    Intrinsics.checkExpressionValueIsNotNull(recentType, "queryIntent.type");
    String packageName = selectedApp.getPackageName();
    Intrinsics.checkExpressionValueIsNotNull(packageName, "selectedApp.packageName");
    // andThen subscribes addApp only after the launch completes, so a failed launch never records
    // a recent app.
    Completable launchAppSubscribe = launch.andThen(
        recentAppRepository.addApp(recentType, packageName));

    // Runs after both the launch and the recent-app write complete.
    Action onLaunched = new Action() {
      public final void run() {
        screen.showLoading();
      }
    };
    Function1 errorFunction = LaunchErrorLogger.INSTANCE;
    Object errorConsumer = errorFunction;
    if (errorFunction != null) {
      // Adapts the Function1 logger into the Rx Consumer that the cast below expects.
      errorConsumer = new AppListErrorConsumer(errorFunction);
    }

    Disposable launchDisposable = launchAppSubscribe.subscribe(onLaunched, (Consumer) errorConsumer);
    Intrinsics.checkExpressionValueIsNotNull(launchDisposable, "appLaunchDelegate\n      \u2026            }, Timber::e)");
    // Adding the subscription here lets dispose cancel a launch still in flight.
    DisposableExtensionsKt.addDisposable(disposables, launchDisposable);
  }

  /**
   * Builds the record of intent MIME type, package name and activity class name from the chosen
   * app's resolve info.
   */
  private final AppChooseMetadata buildLaunchRecord(Intent queryIntent, AppChooserSpec selectedApp) {
    String type = queryIntent.getType();
    Intrinsics.checkExpressionValueIsNotNull(type, "queryIntent.type");
    String packageName = selectedApp.getPackageName();
    Intrinsics.checkExpressionValueIsNotNull(packageName, "spec.packageName");
    String activityName = selectedApp.getResolveInfo().activityInfo.name;
    Intrinsics.checkExpressionValueIsNotNull(activityName, "spec.resolveInfo.activityInfo.name");
    return new AppChooseMetadata(type, packageName, activityName);
  }

  public final void toggleBlacklist(final int selectedPosition, final Intent queryIntent) {
    Intrinsics.checkParameterIsNotNull(queryIntent, "queryIntent");
    final AppChooserViewModel selected = this.apps.get(selectedPosition);
    boolean hasOtherApps;
    CompositeDisposable disposables;
    TrashAppStore trashAppStore;
    // A visible app is moved to the trash. An app already marked removed is restored.
    if (!selected.isRemoved()) {
      Iterable allApps = (Iterable) this.apps;
      // Collects the items that are not marked removed. The selected app is one of them.
      Collection remainingApps = (Collection) (new ArrayList());
      Iterator iterator = allApps.iterator();

      while (iterator.hasNext()) {
        Object element = iterator.next();
        if (!((AppChooserViewModel) element).isRemoved()) {
          remainingApps.add(element);
        }
      }

      // at least one app has to stay out of the blacklist
      hasOtherApps = ((List) remainingApps).size() > 1;
      // The count includes the selected app, so it must be at least 2. For [A, B removed, C] with
      // A selected, the count is 2 and A is trashed. If A is the only unremoved app, the count is
      // 1, loading is hidden and nothing is subscribed.
      if (!hasOtherApps) {
        this.screen.hideLoading();
        return;
      }

      disposables = this.disposables;
      trashAppStore = this.trashAppRepository;
      String type = queryIntent.getType();
      Intrinsics.checkExpressionValueIsNotNull(type, "queryIntent.type");
      String packageName = selected.getPackageName();
      Intrinsics.checkExpressionValueIsNotNull(packageName, "packageName");
      // The store call runs on the io scheduler, and completion is observed on the main scheduler,
      // so onQueryIntent runs on main.
      Completable blacklistApp = trashAppStore.addTrashApp(type, packageName)
          .subscribeOn(this.threadSchedulers.getIoScheduler())
          .observeOn(this.threadSchedulers.getMainScheduler());

      Action onBlacklisted = new Action() {
        public final void run() {
          onQueryIntent(queryIntent);
        }
      };
      Function1 errorFunction = BlacklistErrorLogger.INSTANCE;
      Object errorConsumer = errorFunction;
      if (errorFunction != null) {
        errorConsumer = new AppListErrorConsumer(errorFunction);
      }

      Disposable blacklistDisposable = blacklistApp
          .subscribe(onBlacklisted, (Consumer) errorConsumer);
      Intrinsics.checkExpressionValueIsNotNull(blacklistDisposable, "trashAppRepository.black\u2026            }, Timber::e)");
      DisposableExtensionsKt.addDisposable(disposables, blacklistDisposable);
    } else {
      // Restoring skips the count check, because it only puts an app back.
      disposables = this.disposables;
      trashAppStore = this.trashAppRepository;
      String type = queryIntent.getType();
      Intrinsics.checkExpressionValueIsNotNull(type, "queryIntent.type");
      String packageName = selected.getPackageName();
      Intrinsics.checkExpressionValueIsNotNull(packageName, "packageName");
      Function1 errorFunction = RemoveErrorLogger.INSTANCE;
      Object errorConsumer = errorFunction;
      if (errorFunction != null) {
        errorConsumer = new AppListErrorConsumer(errorFunction);
      }

      // Same threading as the add branch: the store call runs on io and the callback runs on main.
      Disposable restoreDisposable = trashAppStore.removeTrashApp(type, packageName)
          .subscribeOn(this.threadSchedulers.getIoScheduler())
          .observeOn(this.threadSchedulers.getMainScheduler())
          .subscribe((Action) (new Action() {
            public final void run() {
              onQueryIntent(queryIntent);
            }
          }), (Consumer) errorConsumer);
      Intrinsics.checkExpressionValueIsNotNull(restoreDisposable, "trashAppRepository.remov\u2026            }, Timber::e)");
      DisposableExtensionsKt.addDisposable(disposables, restoreDisposable);
    }

  }

  public final void selectApp(final int selectedPosition) {
    CompositeDisposable disposables = this.disposables;
    // Emits the position once. Because subscribeOn is applied after it, markSelected and the diff
    // run on the io scheduler.
    Disposable selectDisposable = Observable.just(Integer.valueOf(selectedPosition))
        .map((Function) (new Function() {
          public Object apply(Object value) {
            return markSelected((Integer) value);
          }

          public final List markSelected(Integer it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            AppListPresenter.this.setSelectedPosition(selectedPosition);
            Iterable<AppChooserViewModel> currentApps = AppListPresenter.this.getApps();
            // collectionSizeOrDefault presizes the list to the size of the current collection, or
            // to 10 for a non-collection.
            Collection updatedApps = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(currentApps, 10)));
            int index = 0;
            // only the item at the emitted position is marked as selected
            for (AppChooserViewModel item : currentApps) {
              // The emitted position alone is marked selected. For three apps and position 1, the
              // flags come out false, true, false. A position outside the list marks none.
              updatedApps.add(it == null || index != it.intValue()
                  ? AppChooserViewModel.copy(item, null, false, false, 3, null)
                  : AppChooserViewModel.copy(item, null, false, true, 3, null));
              index++;
            }

            return (List) updatedApps;
          }
        })).compose(ObservableOperators.INSTANCE.withPrevious(this.apps))
        .map((Function) DiffResultMapper.INSTANCE)
        .map((Function) (new Function() {
          public Object apply(Object value) {
            return toDiffData((AppDiffCallback) value);
          }

          // Receives the AppDiffCallback built upstream by DiffResultMapper. createDiffData
          // returns a Pair of DiffResult and new list, the same shape that
          // AppListAdapter.updateData takes.
          public final Pair toDiffData(AppDiffCallback it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return AppListPresenter.getDiffCalculator(AppListPresenter.this).createDiffData(it);
          }
        }))
        .subscribeOn(this.threadSchedulers.getIoScheduler())
        .observeOn(this.threadSchedulers.getMainScheduler())
        .subscribe((Consumer) (new Consumer() {
          public void accept(Object value) {
            showDiffData((Pair) value);
          }

          public final void showDiffData(Pair<? extends DiffUtil.DiffResult, ? extends List<AppChooserViewModel>> it) {
            // apps is replaced on the main scheduler before the screen receives the diff, so later
            // calls read the newly selected list.
            AppListPresenter.this.setApps((List) it.getSecond());
            AppChooserView screen = AppListPresenter.this.screen;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            screen.showApps(it);
          }
        }));

    Intrinsics.checkExpressionValueIsNotNull(selectDisposable, "Observable.just(position\u2026pps(it)\n                }");
    // Collected so dispose cancels a selection that is still being diffed.
    DisposableExtensionsKt.addDisposable(disposables, selectDisposable);
  }

}
