/*
 * RxJava Action that tells the view a load has finished by calling onLoadComplete, for use as a
 * Completable's success callback.
 */
package com.zalnovel.framework.internal;

import io.reactivex.functions.Action;

final class ViewRefreshAction implements Action {
    private final FileBrowserView view;

    private ViewRefreshAction(FileBrowserView view) {
        this.view = view;
    }

    static Action create(FileBrowserView view) {
        return new ViewRefreshAction(view);
    }

    @Override
    public void run() {
        view.onLoadComplete();
    }
}
