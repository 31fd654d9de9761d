/*
 * Adapts the view into an RxJava consumer, so each DiffResult a stream emits is passed straight to
 * view.showUpdate.
 */
package com.zalnovel.framework.internal;

import android.support.v7.util.DiffUtil;
import io.reactivex.functions.Consumer;

final class ShowUpdateConsumer implements Consumer<DiffUtil.DiffResult> {
    private final FileBrowserView view;

    private ShowUpdateConsumer(FileBrowserView view) {
        this.view = view;
    }

    /**
     * Each call builds a new consumer holding only the given view.
     */
    static Consumer<DiffUtil.DiffResult> create(FileBrowserView view) {
        return new ShowUpdateConsumer(view);
    }

    @Override
    public void accept(DiffUtil.DiffResult event) {
        view.showUpdate(event);
    }
}
