/*
 * RecyclerView view pool that discards returned view holders until the first getRecycledView call,
 * and discards them again after clear.
 */
package com.zalnovel.framework.internal;

import android.support.v7.widget.RecyclerView;

public class GatedViewPool extends RecyclerView.RecycledViewPool {

    /**
     * volatile so a change made on one thread is seen by putRecycledView on any other.
     */
    private volatile boolean allowRecycle = false;

    @Override
    public void clear() {
        super.clear();

        allowRecycle = false;
    }

    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        allowRecycle = true;
        return super.getRecycledView(viewType);
    }

    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {
        if (allowRecycle) {
            super.putRecycledView(scrap);
        }
    }
}
