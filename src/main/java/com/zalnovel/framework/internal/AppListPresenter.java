package com.zalnovel.framework.internal;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Shared presenter for app chooser lists. It holds the current view models and the selected
 * position, and adds every subscription it starts to disposables.
 */
public abstract class AppListPresenter {

  /**
   * Stores the collaborators. apps starts as bli.a(), and selectedPosition stays -1 until
   * selectApp stores a position.
   */
  public AppListPresenter(AppChooserView screen, AppLaunchDelegate appLaunchDelegate,
                          AppChooseRepository defaultAppRepository,
                          TrashAppStore trashAppRepository,
                          RecentAppStore recentAppRepository,
                          DiffDataMapper diffCalculator,
                          ThreadSchedulers threadSchedulers
  ) {
    bnf.b(screen, "screen");
    bnf.b(appLaunchDelegate, "appLaunchDelegate");
    bnf.b(defaultAppRepository, "defaultAppRepository");
    bnf.b(trashAppRepository, "trashAppRepository");
    bnf.b(recentAppRepository, "recentAppRepository");
    bnf.b(diffCalculator, "diffCalculator");
    bnf.b(threadSchedulers, "threadSchedulers");
    this.screen = screen;
    this.appLaunchDelegate = appLaunchDelegate;
    this.defaultAppRepository = defaultAppRepository;
    this.trashAppRepository = trashAppRepository;
    this.recentAppRepository = recentAppRepository;
    this.diffCalculator = diffCalculator;
    this.threadSchedulers = threadSchedulers;
    this.apps = bli.a();
    this.disposables = new bch();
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
   * Static so the anonymous mapper inside selectApp can reach the private diffCalculator.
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
    bnf.b(apps, "<set-?>");
    this.apps = apps;
  }
  private final bch disposables;
  protected final bch getDisposables() {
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
   * Acts on every subscription that launchApp, toggleBlacklist and selectApp added to disposables.
   */
  public final void dispose() {
    this.disposables.a();
  }

  /**
   * toggleBlacklist calls this after a trash store add or remove completes, so implementations can
   * reload the list for the same intent.
   */
  public abstract void onQueryIntent(Intent queryIntent);

  /**
   * selectedPosition must be a valid index into apps. It is only read here; the stored
   * selectedPosition is not changed.
   */
  public final void launchApp(final int selectedPosition, boolean createToRecent, final Intent queryIntent) {
    bnf.b(queryIntent, "queryIntent");
    final AppChooserSpec selectedApp = this.apps.get(selectedPosition).getSpec();
    // The launch record is saved before the launch is started, so it is written even if the launch
    // later fails.
    if (createToRecent) {
      AppChooseRepository defaultAppRepository = this.defaultAppRepository;
      defaultAppRepository.saveDefaultApp(this.buildLaunchRecord(queryIntent, selectedApp));
    }
    bch disposables = this.disposables;
    String launchType = queryIntent.getType();
    bnf.a(launchType, "queryIntent.type");
    Uri launchData = queryIntent.getData();
    bnf.a(launchData, "queryIntent.data");
    bbg launch = this.appLaunchDelegate.launchApp(selectedApp, launchType, launchData);
    RecentAppStore recentAppRepository = this.recentAppRepository;
    String recentType = queryIntent.getType();
    bnf.a(recentType, "queryIntent.type");
    String packageName = selectedApp.getPackageName();
    bnf.a(packageName, "selectedApp.packageName");
    // The launch is chained with recentAppRepository.addApp for the same intent type and package.
    // The screen shows loading only after this chain completes.
    bbg launchAppSubscribe = launch.b((bbk)
        recentAppRepository.addApp(recentType, packageName));

    bcs onLaunched = (bcs) (new bcs() {
      public final void a() {
        screen.showLoading();
      }
    });
    // Errors from the launch chain go to LaunchErrorLogger, wrapped so they fit the error slot.
    bmt errorFunction = (bmt) LaunchErrorLogger.INSTANCE;
    Object errorConsumer = errorFunction;
    if (errorFunction != null) {
      errorConsumer = new ErrorConsumer2((bmt) errorFunction);
    }

    bci launchDisposable = launchAppSubscribe.a(onLaunched, (bcy) errorConsumer);
    bnf.a(launchDisposable, "appLaunchDelegate\n      \u2026            }, Timber::e)");
    DisposableExtensionsKt.addDisposable(disposables, launchDisposable);
  }

  /**
   * The record holds the intent type, the package and the resolved activity name of the chosen
   * app.
   */
  private final AppChooseMetadata buildLaunchRecord(Intent queryIntent, AppChooserSpec selectedApp) {
    String type = queryIntent.getType();
    bnf.a(type, "queryIntent.type");
    String packageName = selectedApp.getPackageName();
    bnf.a(packageName, "spec.packageName");
    String activityName = selectedApp.getResolveInfo().activityInfo.name;
    bnf.a(activityName, "spec.resolveInfo.activityInfo.name");
    return new AppChooseMetadata(type, packageName, activityName);
  }

  /**
   * Flips the trash state of the app at selectedPosition. A removed app is taken out of the trash
   * store, and any other app is added to it. Either way, onQueryIntent runs after the store call
   * completes.
   */
  public final void toggleBlacklist(final int selectedPosition, final Intent queryIntent) {
    bnf.b(queryIntent, "queryIntent");
    final AppChooserViewModel selected = this.apps.get(selectedPosition);
    boolean hasOtherApps;
    bch disposables;
    TrashAppStore trashAppStore;
    if (!selected.isRemoved()) {
      Iterable allApps = (Iterable) this.apps;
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
      // The selected app counts itself. Example: with 3 apps and 1 already removed, remainingApps
      // has 2 and blacklisting goes ahead. If the selected app is the only one left, the method
      // hides loading and returns.
      if (!hasOtherApps) {
        this.screen.hideLoading();
        return;
      }

      disposables = this.disposables;
      trashAppStore = this.trashAppRepository;
      String type = queryIntent.getType();
      bnf.a(type, "queryIntent.type");
      String packageName = selected.getPackageName();
      bnf.a(packageName, "packageName");
      bbg tempObservable = trashAppStore.addTrashApp(type, packageName)
          .b(this.threadSchedulers.getIoScheduler())
          .a(this.threadSchedulers.getMainScheduler());

      bcs onBlacklisted = (bcs) (new bcs() {
        public final void a() {
          onQueryIntent(queryIntent);
        }
      });
      bmt errorFunction = (bmt) BlacklistErrorLogger.INSTANCE;
      Object errorConsumer = errorFunction;
      if (errorFunction != null) {
        errorConsumer = new ErrorConsumer2((bmt) errorFunction);
      }

      bci errorDisposable = tempObservable
          .a(onBlacklisted, (bcy) errorConsumer);
      bnf.a(errorDisposable, "trashAppRepository.black\u2026            }, Timber::e)");
      DisposableExtensionsKt.addDisposable(disposables, errorDisposable);
    } else {
      // A removed app can be restored without any count check.
      disposables = this.disposables;
      trashAppStore = this.trashAppRepository;
      String type = queryIntent.getType();
      bnf.a(type, "queryIntent.type");
      String packageName = selected.getPackageName();
      bnf.a(packageName, "packageName");
      bmt errorFunction = (bmt) RemoveErrorLogger.INSTANCE;
      Object errorConsumer = errorFunction;
      if (errorFunction != null) {
        errorConsumer = new ErrorConsumer2((bmt) errorFunction);
      }

      bci errorDisposable = trashAppStore.removeTrashApp(type, packageName)
          .b(this.threadSchedulers.getIoScheduler())
          .a(this.threadSchedulers.getMainScheduler())
          .a((bcs) (new bcs() {
            public final void a() {
              onQueryIntent(queryIntent);
            }
          }), (bcy) errorConsumer);
      bnf.a(errorDisposable, "trashAppRepository.remov\u2026            }, Timber::e)");
      DisposableExtensionsKt.addDisposable(disposables, errorDisposable);
    }

  }

  /**
   * Builds a copy of apps with only selectedPosition selected. It pairs that copy with the current
   * apps, diffs the two and shows the result.
   */
  public final void selectApp(final int selectedPosition) {
    bch disposables = this.disposables;
    bci selectDisposable = bbq.c(Integer.valueOf(selectedPosition))
        .d((bcz) (new bcz() {
          public Object a(Object value) {
            return a((Integer) value);
          }

          public final List a(Integer it) {
            bnf.b(it, "it");
            // The position is stored when the mapper runs, before the diff is computed.
            AppListPresenter.this.setSelectedPosition(selectedPosition);
            Iterable<AppChooserViewModel> currentApps = AppListPresenter.this.getApps();
            Collection updatedApps = (Collection) (new ArrayList(bli.a(currentApps, 10)));
            int index = 0;
            // only the item at the emitted position is marked as selected
            for (AppChooserViewModel item : currentApps) {
              updatedApps.add(it == null || index != it.intValue()
                  ? AppChooserViewModel.copy(item, null, false, false, 3, null)
                  : AppChooserViewModel.copy(item, null, false, true, 3, null));
              index++;
            }

            return (List) updatedApps;
          }
        })).a(ListObservables.Companion.pairWithPrevious(this.apps))
        .d((bcz) DiffResultMapper.INSTANCE)
        .d((bcz) (new bcz() {
          public Object a(Object value) {
            return a((AppDiffCallback) value);
          }

          public final bkr a(AppDiffCallback it) {
            bnf.b(it, "it");
            return AppListPresenter.getDiffCalculator(AppListPresenter.this).createDiffData((AbstractDiffCallback) it);
          }
        }))
        .b(this.threadSchedulers.getIoScheduler())
        .a(this.threadSchedulers.getMainScheduler())
        .a((bcy) (new bcy() {
          public void b(Object value) {
            b((bkr) value);
          }

          public final void b(bkr<? extends gi.b, ? extends List<AppChooserViewModel>> it) {
            // apps is replaced only here, after the diff, so the next selectApp pairs against the
            // list the screen was given.
            AppListPresenter.this.setApps((List) it.b());
            AppChooserView screen = AppListPresenter.this.screen;
            bnf.a(it, "it");
            screen.showApps(it);
          }
        }));

    bnf.a(selectDisposable, "Observable.just(position\u2026pps(it)\n                }");
    DisposableExtensionsKt.addDisposable(disposables, selectDisposable);
  }

}
