package com.zalnovel.framework.internal;

/**
 * Sets the presenter on AppChooserShortListView by writing the field directly.
 */
public final class ResolverViewInjector {
  public static final void injectPresenter(AppChooserShortListView receiver, InstalledAppListPresenter installedAppListPresenter) {
    receiver.presenter = installedAppListPresenter;
  }
}
