/*
 * Dagger-style factory that wires FileBrowserPresenter: create or the constructor captures
 * nineteen providers in final fields, and each get() resolves them and passes the results
 * positionally to the presenter's constructor. No presenter or dependency is kept between calls,
 * so whether two presenters share, say, one FileManager is decided by the scoping of the provider
 * passed in, not here. The only order rule is that a factory exists before get() is called; after
 * that get() can run any number of times, and the providers are never replaced.
 */
package com.zalnovel.framework.internal;

import android.app.WallpaperManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FileBrowserPresenter on every get(), reading each of the nineteen providers once,
 * in constructor order.
 */
public final class BrowserPresenterFactory implements Factory<FileBrowserPresenter> {
  /**
   * Supplies the view the presenter drives; it is read first in get(), so it is resolved before
   * any other dependency.
   */
  private final Provider<FileBrowserView> viewProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<ThreadSchedulers> schedulersProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<SideDirectoryPresenter> sideDirectoryPresenterProvider;

  /**
   * Two relay providers are held: this one yields an EventRelay and rxEventBusProvider an
   * ObjectRelay; they are separate types and go to separate constructor slots, the sixth and
   * fourteenth.
   */
  private final Provider<EventRelay> eventBusProvider;

  private final Provider<FileTabPresenter> fileTabPresenterProvider;

  private final Provider<SortHeaderPresenter> sortHeaderPresenterProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<DirectoryManager> directoryManagerProvider;

  /**
   * The only platform service here; it comes through a Provider like the rest, so the graph
   * decides which WallpaperManager instance is used.
   */
  private final Provider<WallpaperManager> wallpaperManagerProvider;

  private final Provider<BroadcastSender> broadcastSenderProvider;

  private final Provider<UniqueKey> instanceIdProvider;

  private final Provider<ObjectRelay> rxEventBusProvider;

  private final Provider<CurrentLocationStore> currentLocationStoreProvider;

  /**
   * This and fileMenuBuilderProvider provide different types, ContextMenuBuilder and MenuProvider,
   * and fill the sixteenth and nineteenth slots respectively.
   */
  private final Provider<ContextMenuBuilder> operationsMenuBuilderProvider;

  private final Provider<CopyFilesTransformer> copyFilesTransformerProvider;

  private final Provider<ConfigurationMonitor> configurationMonitorProvider;

  private final Provider<MenuProvider> fileMenuBuilderProvider;

  /**
   * Every parameter has a distinct Provider type, so passing two of them in the wrong order is a
   * compile error rather than a wrong wiring.
   */
  public BrowserPresenterFactory(Provider<FileBrowserView> viewProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ThreadSchedulers> schedulersProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<SideDirectoryPresenter> sideDirectoryPresenterProvider,
      Provider<EventRelay> eventBusProvider,
      Provider<FileTabPresenter> fileTabPresenterProvider,
      Provider<SortHeaderPresenter> sortHeaderPresenterProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<WallpaperManager> wallpaperManagerProvider,
      Provider<BroadcastSender> broadcastSenderProvider,
      Provider<UniqueKey> instanceIdProvider,
      Provider<ObjectRelay> rxEventBusProvider,
      Provider<CurrentLocationStore> currentLocationStoreProvider,
      Provider<ContextMenuBuilder> operationsMenuBuilderProvider,
      Provider<CopyFilesTransformer> copyFilesTransformerProvider,
      Provider<ConfigurationMonitor> configurationMonitorProvider,
      Provider<MenuProvider> fileMenuBuilderProvider) {
    // Plain assignments with no null checks: a null provider is accepted here and only fails, with
    // a NullPointerException, when get() dereferences it.
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.sideDirectoryPresenterProvider = sideDirectoryPresenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileTabPresenterProvider = fileTabPresenterProvider;
    this.sortHeaderPresenterProvider = sortHeaderPresenterProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.directoryManagerProvider = directoryManagerProvider;
    this.wallpaperManagerProvider = wallpaperManagerProvider;
    this.broadcastSenderProvider = broadcastSenderProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.currentLocationStoreProvider = currentLocationStoreProvider;
    this.operationsMenuBuilderProvider = operationsMenuBuilderProvider;
    this.copyFilesTransformerProvider = copyFilesTransformerProvider;
    this.configurationMonitorProvider = configurationMonitorProvider;
    this.fileMenuBuilderProvider = fileMenuBuilderProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are read in exactly the listed
   * order; if one throws, the providers after it are not read and no presenter is built.
   */
  @Override
  public FileBrowserPresenter get() {
    return new FileBrowserPresenter(viewProvider.get(), resourcesProvider.get(),
        schedulersProvider.get(), fileManagerProvider.get(), sideDirectoryPresenterProvider.get(),
        eventBusProvider.get(), fileTabPresenterProvider.get(),
        sortHeaderPresenterProvider.get(), permissionCheckerProvider.get(),
        directoryManagerProvider.get(), wallpaperManagerProvider.get(), broadcastSenderProvider.get(),
        instanceIdProvider.get(), rxEventBusProvider.get(), currentLocationStoreProvider.get(),
        operationsMenuBuilderProvider.get(), copyFilesTransformerProvider.get(),
        configurationMonitorProvider.get(), fileMenuBuilderProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching, so each factory it
   * returns still builds a new presenter on every get().
   */
  public static BrowserPresenterFactory create(Provider<FileBrowserView> viewProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ThreadSchedulers> schedulersProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<SideDirectoryPresenter> sideDirectoryPresenterProvider,
      Provider<EventRelay> eventBusProvider,
      Provider<FileTabPresenter> fileTabPresenterProvider,
      Provider<SortHeaderPresenter> sortHeaderPresenterProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<WallpaperManager> wallpaperManagerProvider,
      Provider<BroadcastSender> broadcastSenderProvider,
      Provider<UniqueKey> instanceIdProvider,
      Provider<ObjectRelay> rxEventBusProvider,
      Provider<CurrentLocationStore> currentLocationStoreProvider,
      Provider<ContextMenuBuilder> operationsMenuBuilderProvider,
      Provider<CopyFilesTransformer> copyFilesTransformerProvider,
      Provider<ConfigurationMonitor> configurationMonitorProvider,
      Provider<MenuProvider> fileMenuBuilderProvider) {
    return new BrowserPresenterFactory(viewProvider, resourcesProvider, schedulersProvider,
        fileManagerProvider, sideDirectoryPresenterProvider, eventBusProvider, fileTabPresenterProvider,
        sortHeaderPresenterProvider, permissionCheckerProvider, directoryManagerProvider,
        wallpaperManagerProvider, broadcastSenderProvider, instanceIdProvider, rxEventBusProvider,
        currentLocationStoreProvider, operationsMenuBuilderProvider, copyFilesTransformerProvider,
        configurationMonitorProvider, fileMenuBuilderProvider);
  }
}
