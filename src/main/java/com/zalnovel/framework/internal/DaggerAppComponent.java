/*
 * Wires the app chooser. The Builder requires a ChooserModule, the private constructor runs
 * initialize to build the providers, and the two ChooserEventHandler callbacks inject a freshly
 * built presenter into the view they receive. Providers wrapped in DoubleCheck hand out one
 * instance per component. Every presenter built here therefore shares the same screen, delegate,
 * repositories and schedulers, but gets its own presenter object and DiffDataMapper. A component
 * can only be obtained through builder().build().
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements ChooserEventHandler {
    /**
     * Only used while initialize builds the configuration monitor provider.
     */
    private DeviceInfoFactory deviceInfoFactory;

    /**
     * The providers below are set once in initialize and are read again on every injection.
     */
    private Provider<AppChooserView> screenProvider;
    private Provider<AppLaunchDelegate> appLaunchDelegateProvider;
    private Provider<Gson> gsonProvider;
    private Provider<AppStorage> storageProvider;
    private Provider<AppResolver> chooseRepositoryProvider;
    private Provider<AppChooseRepository> defaultAppRepositoryProvider;
    private Provider<ThreadSchedulers> threadSchedulersProvider;
    private Provider<TrashAppStore> trashAppRepositoryProvider;
    private Provider<RecentAppStore> recentAppRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<ConfigurationMonitor> configurationMonitorProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new InstalledAppListPresenter on each call. Only the DiffDataMapper is new; every
     * other argument comes from the component's shared providers, in the constructor's parameter
     * order.
     */
    private InstalledAppListPresenter createAppListPresenter() {
        return new InstalledAppListPresenter(
                screenProvider.get(),
                appLaunchDelegateProvider.get(),
                defaultAppRepositoryProvider.get(),
                new DiffDataMapper(),
                threadSchedulersProvider.get(),
                chooseRepositoryProvider.get(),
                trashAppRepositoryProvider.get(),
                recentAppRepositoryProvider.get()
        );
    }

    /**
     * Same as createAppListPresenter plus the configuration monitor, whose connected stream the
     * mouse presenter combines with the app list.
     */
    private MouseAppListPresenter createMouseAppListPresenter() {
        return new MouseAppListPresenter(
                screenProvider.get(),
                appLaunchDelegateProvider.get(),
                defaultAppRepositoryProvider.get(),
                new DiffDataMapper(),
                threadSchedulersProvider.get(),
                chooseRepositoryProvider.get(),
                trashAppRepositoryProvider.get(),
                recentAppRepositoryProvider.get(),
                configurationMonitorProvider.get());
    }

    /**
     * The order matters. The gson, storage and resolver providers must exist before the repository
     * providers that take them. contextProvider and deviceInfoFactory must exist before
     * configurationMonitorProvider. DoubleCheck makes each wrapped provider build its value at most
     * once for this component.
     */
    private void initialize(final Builder builder) {
        this.screenProvider = DoubleCheck.provider(AppChooserViewFactory.create(builder.appModule));
        this.appLaunchDelegateProvider = DoubleCheck.provider(ChooserModuleAppLaunchDelegateFactory.create(builder.appModule));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.appModule));
        this.storageProvider = DoubleCheck.provider(ChooserModuleStorageFactory.create(builder.appModule));
        this.chooseRepositoryProvider = DoubleCheck.provider(ChooserModuleAppResolverFactory.create(builder.appModule));
        // Receives the gson, storage and resolver providers rather than their values, so nothing
        // is created until the first get.
        this.defaultAppRepositoryProvider = DoubleCheck.provider(DefaultAppRepositoryFactory.create(builder.appModule, gsonProvider, storageProvider, chooseRepositoryProvider));
        // The only provider built from schedulerModule, which build always fills in.
        this.threadSchedulersProvider = DoubleCheck.provider(ComputationThreadSchedulersFactory.create(builder.schedulerModule));
        this.trashAppRepositoryProvider = DoubleCheck.provider(ChooserModuleTrashAppStoreFactory.create(builder.appModule, gsonProvider, storageProvider));
        this.recentAppRepositoryProvider = DoubleCheck.provider(RecentAppStoreFactory.create(builder.appModule, gsonProvider, storageProvider));
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        // deviceInfoFactory is the only dependency here that is not wrapped in DoubleCheck.
        this.deviceInfoFactory = DeviceInfoFactory.create(builder.appModule);
        this.configurationMonitorProvider = DoubleCheck.provider(AppInfoRepositoryFactory.create(builder.appModule, contextProvider, deviceInfoFactory));
    }

    @Override
    public void handleAppEvent(AppChooserShortListView view) {
        injectAppListView(view);
    }

    @Override
    public void handleScreenEvent(AppChooserFavoriteView view) {
        // Same for the favorite view, which receives a MouseAppListPresenter instead.
        injectMouseAppListView(view);
    }

    /**
     * Returns the instance it was given, after ResolverViewInjector sets its presenter.
     */
    private AppChooserShortListView injectAppListView(AppChooserShortListView instance) {
        ResolverViewInjector.injectPresenter(instance, createAppListPresenter());
        return instance;
    }

    private AppChooserFavoriteView injectMouseAppListView(AppChooserFavoriteView instance) {
        ChooserViewInjector.injectPresenter(instance, createMouseAppListPresenter());
        return instance;
    }

    /**
     * Collects the modules before build; it is reachable only through
     * DaggerAppComponent.builder().
     */
    public static final class Builder {
        private ChooserModule appModule;
        private ComputationSchedulersModule schedulerModule;

        private Builder() {
        }

        /**
         * appModule is required. schedulerModule has no setter, so build always supplies the
         * default ComputationSchedulersModule.
         */
        public ChooserEventHandler build() {
            // Fails with an IllegalStateException naming ChooserModule before any provider is
            // created.
            if (appModule == null) {
                throw new IllegalStateException(ChooserModule.class.getCanonicalName() + " must be set");
            }
            if (schedulerModule == null) {
                this.schedulerModule = new ComputationSchedulersModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(ChooserModule appModule) {
            // A null argument throws at once, so build can only find appModule null if this setter
            // was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

}
