/*
 * Wires the file explorer's objects in two levels: a component built once from a Context that
 * holds app-wide providers, and a per-screen injector that provideSubcomponent creates from an
 * ExplorerModule and a RepositoryModule. Builder must receive a Context before build, and the
 * scheduler and service modules get new instances there. Each initialize method assigns providers
 * in dependency order. The injector, as an inner class, reads the component's provider fields
 * directly when building its own. The inject methods then pull values from these providers and
 * hand them to the activity, the dialog or the alarm receiver.
 */
package com.zalnovel.framework.internal;

import android.app.Activity;
import android.content.Context;

import com.zalnovel.fileexplorer.sidedirectory.SideDirectoryAdapter;
import com.zalnovel.fileexplorer.ui.ActionProgressDialog;
import com.zalnovel.fileexplorer.ui.FileExplorerActivity;
import com.google.gson.Gson;
import javax.inject.Provider;

public final class FileExplorerComponent implements ApplicationComponent {
  /**
   * serviceModule and context are assigned only at the end of initialize. createBroadcastSender
   * reads them, and it is reached only through injection after construction has finished.
   */
  private ServiceModule serviceModule;

  private Context context;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * supplied default modules and checked the context.
   */
  private FileExplorerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The builder is returned as ApplicationComponentBuilder, so callers set the context through
   * setContext and then call build.
   */
  public static ApplicationComponentBuilder builder() {
    return new Builder();
  }

  @Override
  public FileExplorerInjector provideSubcomponent(
      ExplorerModule explorerModule, RepositoryModule repositoryModule) {
    // Each call creates a separate injector with its own activity-level providers. The
    // component-level provider fields it reads are shared by every injector made from this
    // component.
    return new ActivityInjectorImpl(explorerModule, repositoryModule);
  }

  @Override
  public void inject(SessionAlarmReceiver restartService) {
    injectSessionAlarmReceiver(restartService);
  }

  private SessionAlarmReceiver injectSessionAlarmReceiver(SessionAlarmReceiver instance) {
    // Only the tracker is injected into the receiver; sessionTrackerProvider holds the SessionTracker
    // provider as it stands.
    SessionAlarmReceiver_MembersInjector.injectTracker(instance, sessionTrackerProvider.get());
    return instance;
  }

  private BroadcastSender createBroadcastSender() {
    // Calls the factory's static method with the stored module and context, so the sender does not
    // come from broadcastSenderFactory.
    return BroadcastSenderFactory.provideBroadcastSender(serviceModule, context);
  }

  private Provider<Context> contextProvider;

  private TrackingSettings trackingSettings;

  private Provider<SessionTracker> sessionTrackerProvider;

  private PermissionCheckerFactory permissionCheckerFactory;

  private DirectoryManagerFactory directoryManagerFactory;

  private Provider<ResourceProvider> resourceProvider;

  /**
   * ioSchedulersProvider and computationSchedulersProvider have the same type, so only the field
   * tells them apart. The injector gives the IO one to search, list, location, side directory, tab
   * and browser code, and the computation one to file actions, the file item adapter, the address
   * presenter and progress.
   */
  private Provider<ThreadSchedulers> ioSchedulersProvider;

  private Provider<Clock> clockProvider;

  private Provider<RelativeTimeFormatter> relativeTimeFormatterProvider;

  private Provider<ClipboardState> clipboardProvider;

  private Provider<ThreadSchedulers> computationSchedulersProvider;

  /**
   * This is held as the factory type itself, not as a Provider. The injector hands it to
   * FileSystemChangeNotifierFactory and BrowserPresenterFactory.
   */
  private BroadcastSenderFactory broadcastSenderFactory;

  private Provider<ObjectRelay> objectRelayProvider;

  // Builds the application-wide providers shared by every subcomponent.
  private void initialize(final Builder builder) {
    // Order matters here because each factory receives the current field value, so any provider
    // used as an argument must already be assigned. For example, trackingSettings is built from
    // contextProvider, and sessionTrackerProvider from both of them.
    this.contextProvider = InstanceProvider.of(builder.context);
    this.trackingSettings = TrackingSettings.create(contextProvider);
    this.sessionTrackerProvider = ScopedProvider.provider(
        SessionTrackerFactory.create(contextProvider, trackingSettings));
    this.permissionCheckerFactory = PermissionCheckerFactory.createFrom(contextProvider);
    this.directoryManagerFactory = DirectoryManagerFactory.create(contextProvider, permissionCheckerFactory);
    this.resourceProvider = ScopedProvider.provider(
        ResourceProviderFactory.create(contextProvider, directoryManagerFactory));
    // ioSchedulersProvider and computationSchedulersProvider both come from the same schedulerModule, but
    // through different factories.
    this.ioSchedulersProvider = ScopedProvider.provider(IoThreadSchedulersFactory.create(builder.schedulerModule));
    // ClockFactory takes no inputs, but clockProvider must still come before
    // relativeTimeFormatterProvider, which receives it.
    this.clockProvider = ScopedProvider.provider(ClockFactory.getInstance());
    this.relativeTimeFormatterProvider = ScopedProvider.provider(RelativeTimeFormatterFactory.create(resourceProvider,
        clockProvider));
    this.clipboardProvider = ScopedProvider.provider(ClipboardStateFactory.getInstance());
    this.computationSchedulersProvider = ScopedProvider.provider(ComputationThreadSchedulersFactory.create(builder.schedulerModule));
    // broadcastSenderFactory is a factory over serviceModule, while createBroadcastSender builds BroadcastSenders
    // from the same module directly.
    this.broadcastSenderFactory = BroadcastSenderFactory.create(builder.serviceModule, contextProvider);
    // objectRelayProvider reads builder.serviceModule, which build has filled with a new
    // ServiceModule.
    this.objectRelayProvider = ScopedProvider.provider(ObjectRelayFactory.create(builder.serviceModule));
    // These plain copies are kept for createBroadcastSender, which calls the factory method without a
    // provider.
    this.serviceModule = builder.serviceModule;
    this.context = builder.context;
  }

  static final class Builder implements ApplicationComponentBuilder {
    /**
     * Builder has no setter for schedulerModule or serviceModule, so build fills both with new
     * instances.
     */
    private SchedulersModule schedulerModule;

    private ServiceModule serviceModule;

    private Context context;

    private Builder() {
    }

    @Override
    public ApplicationComponentBuilder setContext(final Context context) {
      // setContext forwards to bindContext, the variant typed to return Builder.
      return this.bindContext(context);
    }

    @Override
    public ApplicationComponent build() {
      // Defaults are created before the context check. A build without a context therefore throws
      // after making them, and a later build on the same Builder reuses them.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulersModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (context == null) {
        // getCanonicalName makes the message read android.content.Context must be set.
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new FileExplorerComponent(this);
    }

    public Builder bindContext(final Context context) {
      // A second call replaces the stored context, so build uses the context bound last.
      this.context = Preconditions.requireNonNull(context);
      return this;
    }
  }

  /**
   * A non-static inner class that reads the enclosing component's fields, such as resourceProvider
   * and sessionTrackerProvider, directly. It can only be created from an existing component, which
   * provideSubcomponent does.
   */
  final class ActivityInjectorImpl implements FileExplorerInjector {
    private final ExplorerModule explorerModule;

    private final RepositoryModule repositoryModule;

    /**
     * Created per injector, unlike the component's schedulerModule. It backs schedulersProvider,
     * which only appLaunchPresenterFactory receives.
     */
    private final ComputationSchedulersModule computationSchedulersModule;

    private Provider<FileBrowserView> fileBrowserViewProvider;

    private Provider<AppLaunchDelegate> appLaunchDelegateProvider;

    private Provider<Gson> gsonProvider;

    private Provider<AppStorage> appStorageProvider;

    private Provider<AppResolver> appResolverProvider;

    private Provider<AppChooseRepository> appChooseRepositoryProvider;

    private Provider<TrashAppStore> trashAppStoreProvider;

    private Provider<ChooserNavigator> chooserNavigatorProvider;

    private Provider<ThreadSchedulers> schedulersProvider;

    private AppLaunchPresenterFactory appLaunchPresenterFactory;

    private FileOpenIntentFactoryProvider fileOpenIntentFactoryProvider;

    private FileSystemChangeNotifierFactory fileSystemChangeNotifierFactory;

    private Provider<FileOperations> fileOperationsProvider;

    private Provider<FileActions> fileActionsProvider;

    private FileItemMapperProvider fileItemMapperProvider;

    private Provider<EventRelay> eventRelayProvider;

    private Provider<ConfigurationMonitor> configurationMonitorProvider;

    private Provider<FileSearcher> fileSearcherProvider;

    private ListTypePreferencesFactory listTypePreferencesFactory;

    private Provider<ToggleListener> toggleListenerProvider;

    private Provider<FileManager> fileListPresenterProvider;

    private Provider<CurrentLocationStore> currentLocationStoreProvider;

    private Provider<FavoriteDao> favoriteDaoProvider;

    private SideDirectoryMapperFactory sideDirectoryMapperFactory;

    private Provider<SideDirectoryRepository> sideDirectoryRepositoryProvider;

    private Provider<FileListLoader> fileListLoaderProvider;

    private Provider<SideDirectoryViewModelMapper> sideDirectoryViewModelMapperProvider;

    private Provider<SideDirectoryPresenter> sideDirectoryPresenterProvider;

    private Provider<FileTabPresenter> fileTabPresenterProvider;

    private Provider<SortHeaderPresenter> sortHeaderPresenterProvider;

    private WallpaperManagerFactory wallpaperManagerFactory;

    private Provider<UniqueKey> uniqueKeyProvider;

    private Provider<MenuProvider> menuProviderProvider;

    private ContextMenuBuilderFactory contextMenuBuilderFactory;

    private Provider<Activity> activityProvider;

    private Provider<ReplaceCopyScreen> replaceCopyScreenProvider;

    private Provider<CopyFilesTransformer> copyFilesTransformerProvider;

    private Provider<FileBrowserPresenter> fileBrowserPresenterProvider;

    private Provider<SideDirectoryAdapter> sideDirectoryAdapterProvider;

    private Provider<FileItemAdapter> fileItemAdapterProvider;

    private Provider<FileTabAdapter> fileTabAdapterProvider;

    private AddressMapperFactory addressMapperFactory;

    private Provider<AddressPresenter> addressPresenterProvider;

    private Provider<ProgressCoordinator> progressCoordinatorProvider;

    private ActivityInjectorImpl(final ExplorerModule explorerModule,
        final RepositoryModule repositoryModule) {
      this.explorerModule = Preconditions.requireNonNull(explorerModule);
      this.repositoryModule = Preconditions.requireNonNull(repositoryModule);
      // All three fields must be set before initialize, because it reads each of them.
      this.computationSchedulersModule = new ComputationSchedulersModule();

      initialize();
    }

    @Override
    public void inject(FileExplorerActivity activity) {
      injectFileExplorerActivity(activity);
    }

    @Override
    public void inject(ActionProgressDialog activity) {
      injectActionProgressDialog(activity);
    }

    private ContextMenuBuilder createContextMenuBuilder() {
      // The MenuProvider comes from menuProviderProvider, the same field injectMenuProvider reads,
      // so the builder and the activity obtain it through one provider.
      return new ContextMenuBuilder(menuProviderProvider.get());
    }

    /**
     * createBroadcastSender and createContextMenuBuilder produce new objects on every injection; all other values come
     * from this injector's or the component's providers.
     */
    private FileExplorerActivity injectFileExplorerActivity(FileExplorerActivity instance) {
      FileExplorerActivity_MembersInjector.injectPresenter(instance, fileBrowserPresenterProvider.get());
      FileExplorerActivity_MembersInjector.injectAdapter(instance, sideDirectoryAdapterProvider.get());
      FileExplorerActivity_MembersInjector.injectFileItemAdapter(instance, fileItemAdapterProvider.get());
      FileExplorerActivity_MembersInjector.injectTabAdapter(instance, fileTabAdapterProvider.get());
      FileExplorerActivity_MembersInjector.injectRelay(instance, eventRelayProvider.get());
      FileExplorerActivity_MembersInjector.injectKey(instance, uniqueKeyProvider.get());
      // sessionTrackerProvider and clipboardProvider are component fields, so every injector
      // created from one component draws the tracker and clipboard state from the same providers.
      FileExplorerActivity_MembersInjector.injectTracker(instance, sessionTrackerProvider.get());
      FileExplorerActivity_MembersInjector.injectClipboardState(instance, clipboardProvider.get());
      // createBroadcastSender belongs to the enclosing component and uses its serviceModule and
      // context copies.
      FileExplorerActivity_MembersInjector.injectDesktopMediator(instance, createBroadcastSender());
      FileExplorerActivity_MembersInjector.injectMonitor(instance, configurationMonitorProvider.get());
      FileExplorerActivity_MembersInjector.injectContextMenuBuilder(instance, createContextMenuBuilder());
      FileExplorerActivity_MembersInjector.injectMenuProvider(instance, menuProviderProvider.get());
      FileExplorerActivity_MembersInjector.injectAddressPresenter(instance, addressPresenterProvider.get());
      FileExplorerActivity_MembersInjector.injectProgressCoordinator(instance, progressCoordinatorProvider.get());
      return instance;
    }

    private ActionProgressDialog injectActionProgressDialog(ActionProgressDialog instance) {
      // This is the same progressCoordinatorProvider that injectFileExplorerActivity reads, so
      // within one injector the dialog and the activity draw their coordinator from one provider.
      ActionProgressDialog_MembersInjector.injectProgressCoordinator(instance, progressCoordinatorProvider.get());
      return instance;
    }

    // Builds the activity-scoped providers on top of the component-wide ones.
    private void initialize() {
      // The component's rule applies here too: every argument must be assigned before the factory
      // that takes it. For example, gsonProvider and appStorageProvider precede the
      // open-with and intent builders, and activityProvider precedes replaceCopyScreenProvider.
      this.fileBrowserViewProvider = ScopedProvider.provider(FileBrowserViewFactory.create(explorerModule));
      this.appLaunchDelegateProvider = ScopedProvider.provider(RepositoryModuleAppLaunchDelegateFactory.create(repositoryModule));
      this.gsonProvider = ScopedProvider.provider(ExplorerGsonFactory.create(explorerModule));
      this.appStorageProvider = ScopedProvider.provider(RepositoryModuleStorageFactory.create(repositoryModule));
      this.appResolverProvider = ScopedProvider.provider(RepositoryModuleAppResolverFactory.create(repositoryModule));
      this.appChooseRepositoryProvider = ScopedProvider.provider(MetadataRepositoryFactory.create(repositoryModule, gsonProvider, appStorageProvider, appResolverProvider));
      // trashAppStoreProvider shares gsonProvider and appStorageProvider with
      // appChooseRepositoryProvider.
      this.trashAppStoreProvider = ScopedProvider.provider(RepositoryModuleTrashAppStoreFactory.create(repositoryModule, gsonProvider, appStorageProvider));
      this.chooserNavigatorProvider = ScopedProvider.provider(NavigatorFactory.create(repositoryModule));
      // Built from this injector's computationSchedulersModule rather than the component's
      // schedulerModule, although it uses the same ComputationThreadSchedulersFactory as
      // computationSchedulersProvider.
      this.schedulersProvider = ScopedProvider.provider(ComputationThreadSchedulersFactory.create(computationSchedulersModule));
      // This starts a chain: appLaunchPresenterFactory feeds fileOpenIntentFactoryProvider, which feeds
      // fileOperationsProvider. That in turn feeds fileActionsProvider and
      // progressCoordinatorProvider.
      this.appLaunchPresenterFactory = AppLaunchPresenterFactory.create(repositoryModule, appLaunchDelegateProvider, appChooseRepositoryProvider, trashAppStoreProvider, chooserNavigatorProvider, schedulersProvider);
      this.fileOpenIntentFactoryProvider = FileOpenIntentFactoryProvider.create(appLaunchPresenterFactory);
      // Uses the component's broadcastSenderFactory, which was made from the same serviceModule
      // that createBroadcastSender reads.
      this.fileSystemChangeNotifierFactory = FileSystemChangeNotifierFactory.create(broadcastSenderFactory);
      // Combines component-level inputs (resourceProvider, clipboardProvider and
      // directoryManagerFactory) with the two per-injector factories built just above.
      this.fileOperationsProvider = ScopedProvider.provider(FileOperationsFactory.create(resourceProvider, clipboardProvider, directoryManagerFactory, fileOpenIntentFactoryProvider, fileSystemChangeNotifierFactory));
      this.fileActionsProvider = ScopedProvider.provider(FileActionsFactory.create(clipboardProvider, resourceProvider, computationSchedulersProvider, fileOperationsProvider));
      // Like several factories here, fileItemMapperProvider is not wrapped in ScopedProvider, and
      // it is passed straight into FileListPresenterFactory.
      this.fileItemMapperProvider = FileItemMapperProvider.newInstance(relativeTimeFormatterProvider, fileActionsProvider);
      this.eventRelayProvider = ScopedProvider.provider(EventRelayFactory.getInstance());
      // Combines explorerModule with the component's contextProvider. The result goes to the file
      // list, tab and browser presenters and is also injected into the activity.
      this.configurationMonitorProvider = ScopedProvider.provider(ConfigurationMonitorFactory.create(explorerModule, contextProvider));
      this.fileSearcherProvider = ScopedProvider.provider(FileSearcherFactory.create(directoryManagerFactory, ioSchedulersProvider));
      this.listTypePreferencesFactory = ListTypePreferencesFactory.create(contextProvider);
      this.toggleListenerProvider = ScopedProvider.provider(LoadingScreenFactory.create(explorerModule));
      // Needs the mapper, actions, IO schedulers, relay, configuration monitor, searcher, list
      // type preferences and toggle listener, so it comes after all of them. The diff callback is
      // fetched inline through getInstance.
      this.fileListPresenterProvider = ScopedProvider.provider(FileListPresenterFactory.create(FileItemDiffCallbackFactory.getInstance(), fileItemMapperProvider, fileActionsProvider, ioSchedulersProvider, eventRelayProvider, configurationMonitorProvider, fileSearcherProvider, listTypePreferencesFactory, toggleListenerProvider));
      // currentLocationStoreProvider feeds the side directory, tab, browser and address
      // presenters, so it precedes all four.
      this.currentLocationStoreProvider = ScopedProvider.provider(CurrentLocationStoreFactory.create(directoryManagerFactory, ioSchedulersProvider));
      this.favoriteDaoProvider = ScopedProvider.provider(FavoriteDaoFactory.getInstance());
      this.sideDirectoryMapperFactory = SideDirectoryMapperFactory.create(directoryManagerFactory);
      // favoriteDaoProvider and sideDirectoryMapperFactory are assigned just before this line
      // because this repository takes both.
      this.sideDirectoryRepositoryProvider = ScopedProvider.provider(SideDirectoryRepositoryFactory.create(resourceProvider, directoryManagerFactory, favoriteDaoProvider, sideDirectoryMapperFactory, ioSchedulersProvider));
      this.fileListLoaderProvider = ScopedProvider.provider(FileListLoaderFactory.create(sideDirectoryRepositoryProvider, ioSchedulersProvider, directoryManagerFactory));
      this.sideDirectoryViewModelMapperProvider = ScopedProvider.provider(SideDirectoryViewModelMapperFactory.getInstance());
      this.sideDirectoryPresenterProvider = ScopedProvider.provider(SideDirectoryPresenterFactory.create(currentLocationStoreProvider, fileListLoaderProvider, SideDirectoryDiffCallbackFactory.getInstance(), sideDirectoryViewModelMapperProvider, ioSchedulersProvider));
      this.fileTabPresenterProvider = ScopedProvider.provider(FileTabPresenterFactory.create(ioSchedulersProvider, FileTabDiffCallbackFactory.getInstance(), FileTabMapperFactory.getInstance(), configurationMonitorProvider, currentLocationStoreProvider));
      this.sortHeaderPresenterProvider = ScopedProvider.provider(SortHeaderPresenterFactory.create(resourceProvider));
      // wallpaperManagerFactory is built from explorerModule and goes only to
      // BrowserPresenterFactory.
      this.wallpaperManagerFactory = WallpaperManagerFactory.create(explorerModule);
      this.uniqueKeyProvider = ScopedProvider.provider(KeyFactory.getInstance());
      this.menuProviderProvider = ScopedProvider.provider(MenuProviderFactory.createFrom(resourceProvider));
      // contextMenuBuilderFactory wraps menuProviderProvider for BrowserPresenterFactory. The
      // activity's ContextMenuBuilder comes from createContextMenuBuilder instead.
      this.contextMenuBuilderFactory = ContextMenuBuilderFactory.createFrom(menuProviderProvider);
      this.activityProvider = ScopedProvider.provider(ActivityFactory.create(explorerModule));
      this.replaceCopyScreenProvider = ScopedProvider.provider(ReplaceCopyScreenFactory.create(explorerModule, activityProvider));
      this.copyFilesTransformerProvider = ScopedProvider.provider(CopyFilesTransformerFactory.create(replaceCopyScreenProvider, clipboardProvider, resourceProvider));
      // This takes nineteen dependencies, so nearly everything else, including
      // copyFilesTransformerProvider, has to be built before it.
      this.fileBrowserPresenterProvider = ScopedProvider.provider(BrowserPresenterFactory.create(fileBrowserViewProvider, resourceProvider, ioSchedulersProvider, fileListPresenterProvider, sideDirectoryPresenterProvider, eventRelayProvider, fileTabPresenterProvider, sortHeaderPresenterProvider, permissionCheckerFactory, directoryManagerFactory, wallpaperManagerFactory, broadcastSenderFactory, uniqueKeyProvider, objectRelayProvider, currentLocationStoreProvider, contextMenuBuilderFactory, copyFilesTransformerProvider, configurationMonitorProvider, menuProviderProvider));
      // The three adapters are built after the presenters they take:
      // sideDirectoryPresenterProvider, fileListPresenterProvider and fileTabPresenterProvider.
      this.sideDirectoryAdapterProvider = ScopedProvider.provider(SideDirectoryAdapterFactory.create(sideDirectoryPresenterProvider, resourceProvider));
      this.fileItemAdapterProvider = ScopedProvider.provider(FileItemAdapterFactory.create((Provider) fileListPresenterProvider, menuProviderProvider, uniqueKeyProvider, relativeTimeFormatterProvider, computationSchedulersProvider));
      this.fileTabAdapterProvider = ScopedProvider.provider(FileTabAdapterFactory.create(fileTabPresenterProvider));
      this.addressMapperFactory = AddressMapperFactory.create(directoryManagerFactory, resourceProvider);
      // DiffDataMapperProvider is fetched inline through getInstance, like the diff callbacks
      // above.
      this.addressPresenterProvider = ScopedProvider.provider(AddressPresenterFactory.create(currentLocationStoreProvider, addressMapperFactory, computationSchedulersProvider, DiffDataMapperProvider.getInstance()));
      // Built from fileOperationsProvider, the same provider fileActionsProvider takes, so
      // progress and file actions draw on one FileOperations provider.
      this.progressCoordinatorProvider = ScopedProvider.provider(ProgressCoordinatorFactory.create(fileOperationsProvider, resourceProvider, computationSchedulersProvider));
    }
  }
}
