package com.zalnovel.framework.internal;

import java.util.List;

/**
 * Screen callbacks for the loading, app list, empty and error states.
 */
public interface AppChooserView {
    void showLoading();

    void showApps(Pair2<? extends gi.b, ? extends List<AppChooserViewModel>> pair);

    void showEmpty();

    void showError();

    void hideLoading();
}
