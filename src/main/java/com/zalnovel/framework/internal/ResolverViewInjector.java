package com.zalnovel.framework.internal;

/**
 * Sets the presenter on AppChooserView2 by writing the field directly.
 */
public final class ResolverViewInjector {
  public static final void injectPresenter(AppChooserView2 receiver, InstalledAppListPresenter installedAppListPresenter) {
    receiver.presenter = installedAppListPresenter;
  }
}
