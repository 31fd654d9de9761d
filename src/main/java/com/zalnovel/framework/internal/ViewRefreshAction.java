package com.zalnovel.framework.internal;

/**
 * Completion action for loadDirectory that tells the view the directory load finished.
 */
final class ViewRefreshAction implements bcs {
    private final FileBrowserView view;

    private ViewRefreshAction(FileBrowserView view) {
        this.view = view;
    }

    static bcs create(FileBrowserView view) {
        return new ViewRefreshAction(view);
    }

    @Override
    public void a() {
        view.onLoadComplete();
    }
}
