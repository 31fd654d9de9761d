/*
 * Adapts the view into an RxJava consumer, so each DiffResult a stream emits is passed straight to
 * view.hideUpdate.
 */
package com.zalnovel.framework.internal;

import android.support.v7.util.DiffUtil;
import io.reactivex.functions.Consumer;

final class HideUpdateConsumer implements Consumer<DiffUtil.DiffResult> {
    private final FileBrowserView view;

    private HideUpdateConsumer(FileBrowserView view) {
        this.view = view;
    }

    /**
     * Each call builds a new consumer holding only the given view.
     */
    static Consumer<DiffUtil.DiffResult> create(FileBrowserView view) {
        return new HideUpdateConsumer(view);
    }

    @Override
    public void accept(DiffUtil.DiffResult event) {
        view.hideUpdate(event);
    }
}
