/*
 * Sets the presenter of an AppChooserFavoriteView by writing the view's field directly.
 */
package com.zalnovel.framework.internal;

public final class ChooserViewInjector {
  public static final void injectPresenter(AppChooserFavoriteView receiver, MouseAppListPresenter mouseAppListPresenter) {
    receiver.presenter = mouseAppListPresenter;
  }
}
