package com.zalnovel.framework.internal;

import java.util.List;
import android.support.v7.util.DiffUtil;
import kotlin.Pair;

/**
 * Callbacks a screen implements to show the app list's states: loading, a list together with its
 * DiffUtil result, empty, error, and hiding the loading state.
 */
public interface AppChooserView {
    void showLoading();

    void showApps(Pair<? extends DiffUtil.DiffResult, ? extends List<AppChooserViewModel>> pair);

    void showEmpty();

    void showError();

    void hideLoading();
}
