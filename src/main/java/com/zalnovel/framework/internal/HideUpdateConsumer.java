package com.zalnovel.framework.internal;

/**
 * Forwards each sort option update to FileBrowserView.hideUpdate for observeSettings.
 */
final class HideUpdateConsumer implements bcy<gi.b> {
    private final FileBrowserView view;

    private HideUpdateConsumer(FileBrowserView view) {
        this.view = view;
    }

    static bcy<gi.b> create(FileBrowserView view) {
        return new HideUpdateConsumer(view);
    }

    @Override
    public void b(gi.b event) {
        view.hideUpdate(event);
    }
}
