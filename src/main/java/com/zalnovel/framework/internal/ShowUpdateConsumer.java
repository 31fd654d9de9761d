package com.zalnovel.framework.internal;

/**
 * Forwards each side directory update to FileBrowserView.showUpdate for observeIconFavorites.
 */
final class ShowUpdateConsumer implements bcy<gi.b> {
    private final FileBrowserView view;

    private ShowUpdateConsumer(FileBrowserView view) {
        this.view = view;
    }

    static bcy<gi.b> create(FileBrowserView view) {
        return new ShowUpdateConsumer(view);
    }

    @Override
    public void b(gi.b event) {
        view.showUpdate(event);
    }
}
