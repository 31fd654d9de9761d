/*
 * Builds an AppLauncher on demand for Dagger: get delegates to provideInstance, which pulls one
 * value from each of the five providers and passes them to
 * RepositoryModule.createAppLaunchPresenter. The factory caches nothing, so every get asks the
 * providers again and asks the module for a new presenter. Whether those provider values are
 * shared depends on how the providers given to create are wrapped.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppLaunchPresenterFactory implements Factory {
    /**
     * Supplies createAppLaunchPresenter, which builds a new AppLauncher on each call.
     */
    private final RepositoryModule module;
    private final Provider<AppLaunchDelegate> appLaunchDelegateProvider;
    private final Provider<AppChooseRepository> metadataRepositoryProvider;
    private final Provider<TrashAppStore> trashAppRepositoryProvider;
    private final Provider<ChooserNavigator> navigatorProvider;
    private final Provider<ThreadSchedulers> threadSchedulersProvider;

    public AppLaunchPresenterFactory(RepositoryModule module,
            Provider<AppLaunchDelegate> appLaunchDelegateProvider,
            Provider<AppChooseRepository> metadataRepositoryProvider,
            Provider<TrashAppStore> trashAppRepositoryProvider,
            Provider<ChooserNavigator> navigatorProvider,
            Provider<ThreadSchedulers> threadSchedulersProvider) {
        this.module = module;
        this.appLaunchDelegateProvider = appLaunchDelegateProvider;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.trashAppRepositoryProvider = trashAppRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.threadSchedulersProvider = threadSchedulersProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    /**
     * Providers are read in the module's parameter order; a null from the module makes
     * checkNotNull throw a NullPointerException carrying this message.
     */
    public AppLauncher provideInstance() {
        return Preconditions.checkNotNull(module.createAppLaunchPresenter(appLaunchDelegateProvider.get(), metadataRepositoryProvider.get(), trashAppRepositoryProvider.get(), navigatorProvider.get(), threadSchedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor: it only stores its arguments, and no provider is read until
     * get is called.
     */
    public static AppLaunchPresenterFactory create(RepositoryModule module,
            Provider<AppLaunchDelegate> appLaunchDelegateProvider,
            Provider<AppChooseRepository> metadataRepositoryProvider,
            Provider<TrashAppStore> trashAppRepositoryProvider,
            Provider<ChooserNavigator> navigatorProvider,
            Provider<ThreadSchedulers> threadSchedulersProvider) {
        return new AppLaunchPresenterFactory(module, appLaunchDelegateProvider, metadataRepositoryProvider, trashAppRepositoryProvider, navigatorProvider, threadSchedulersProvider);
    }
}
