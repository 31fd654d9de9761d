package com.zalnovel.framework.internal;

import android.app.WallpaperManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FileBrowserPresenter on every get(), reading each of the nineteen providers once,
 * in constructor order.
 */
public final class BrowserPresenterFactory implements Factory<FileBrowserPresenter> {
  private final Provider<FileBrowserView> viewProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<ThreadSchedulers> schedulersProvider;

  private final Provider<FileManager> repositoryProvider;

  private final Provider<SideDirectoryPresenter> thumbnailCacheProvider;

  private final Provider<EventRelay> eventBusProvider;

  private final Provider<FileTabPresenter> sortOptionsSelectorProvider;

  private final Provider<SortHeaderPresenter> sortButtonSelectorProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<DirectoryManager> directoryManagerProvider;

  private final Provider<WallpaperManager> wallpaperManagerProvider;

  private final Provider<BroadcastSender> routerProvider;

  private final Provider<UniqueKey> instanceIdProvider;

  private final Provider<ObjectRelay> rxEventBusProvider;

  private final Provider<CurrentLocationStore> navigatorProvider;

  private final Provider<ContextMenuBuilder> operationsMenuBuilderProvider;

  private final Provider<CopyFilesTransformer> fileNavigationHandlerProvider;

  private final Provider<ConfigurationMonitor> configurationMonitorProvider;

  private final Provider<MenuProvider> fileMenuBuilderProvider;

  public BrowserPresenterFactory(Provider<FileBrowserView> viewProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ThreadSchedulers> schedulersProvider,
      Provider<FileManager> repositoryProvider,
      Provider<SideDirectoryPresenter> thumbnailCacheProvider,
      Provider<EventRelay> eventBusProvider,
      Provider<FileTabPresenter> sortOptionsSelectorProvider,
      Provider<SortHeaderPresenter> sortButtonSelectorProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<WallpaperManager> wallpaperManagerProvider,
      Provider<BroadcastSender> routerProvider,
      Provider<UniqueKey> instanceIdProvider,
      Provider<ObjectRelay> rxEventBusProvider,
      Provider<CurrentLocationStore> navigatorProvider,
      Provider<ContextMenuBuilder> operationsMenuBuilderProvider,
      Provider<CopyFilesTransformer> fileNavigationHandlerProvider,
      Provider<ConfigurationMonitor> configurationMonitorProvider,
      Provider<MenuProvider> fileMenuBuilderProvider) {
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.thumbnailCacheProvider = thumbnailCacheProvider;
    this.eventBusProvider = eventBusProvider;
    this.sortOptionsSelectorProvider = sortOptionsSelectorProvider;
    this.sortButtonSelectorProvider = sortButtonSelectorProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.directoryManagerProvider = directoryManagerProvider;
    this.wallpaperManagerProvider = wallpaperManagerProvider;
    this.routerProvider = routerProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.navigatorProvider = navigatorProvider;
    this.operationsMenuBuilderProvider = operationsMenuBuilderProvider;
    this.fileNavigationHandlerProvider = fileNavigationHandlerProvider;
    this.configurationMonitorProvider = configurationMonitorProvider;
    this.fileMenuBuilderProvider = fileMenuBuilderProvider;
  }

  @Override
  public FileBrowserPresenter get() {
    return new FileBrowserPresenter(viewProvider.get(), resourcesProvider.get(),
        schedulersProvider.get(), repositoryProvider.get(), thumbnailCacheProvider.get(),
        eventBusProvider.get(), sortOptionsSelectorProvider.get(),
        sortButtonSelectorProvider.get(), permissionCheckerProvider.get(),
        directoryManagerProvider.get(), wallpaperManagerProvider.get(), routerProvider.get(),
        instanceIdProvider.get(), rxEventBusProvider.get(), navigatorProvider.get(),
        operationsMenuBuilderProvider.get(), fileNavigationHandlerProvider.get(),
        configurationMonitorProvider.get(), fileMenuBuilderProvider.get());
  }

  public static BrowserPresenterFactory create(Provider<FileBrowserView> viewProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ThreadSchedulers> schedulersProvider,
      Provider<FileManager> repositoryProvider,
      Provider<SideDirectoryPresenter> thumbnailCacheProvider,
      Provider<EventRelay> eventBusProvider,
      Provider<FileTabPresenter> sortOptionsSelectorProvider,
      Provider<SortHeaderPresenter> sortButtonSelectorProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<WallpaperManager> wallpaperManagerProvider,
      Provider<BroadcastSender> routerProvider,
      Provider<UniqueKey> instanceIdProvider,
      Provider<ObjectRelay> rxEventBusProvider,
      Provider<CurrentLocationStore> navigatorProvider,
      Provider<ContextMenuBuilder> operationsMenuBuilderProvider,
      Provider<CopyFilesTransformer> fileNavigationHandlerProvider,
      Provider<ConfigurationMonitor> configurationMonitorProvider,
      Provider<MenuProvider> fileMenuBuilderProvider) {
    return new BrowserPresenterFactory(viewProvider, resourcesProvider, schedulersProvider,
        repositoryProvider, thumbnailCacheProvider, eventBusProvider, sortOptionsSelectorProvider,
        sortButtonSelectorProvider, permissionCheckerProvider, directoryManagerProvider,
        wallpaperManagerProvider, routerProvider, instanceIdProvider, rxEventBusProvider,
        navigatorProvider, operationsMenuBuilderProvider, fileNavigationHandlerProvider,
        configurationMonitorProvider, fileMenuBuilderProvider);
  }
}
