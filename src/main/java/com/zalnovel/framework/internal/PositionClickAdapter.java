/*
 * Abstract RecyclerView adapter base that holds one click callback taking the clicked view, its
 * position and a Point; subclasses read it with getClickListener, which returns null until
 * setClickListener has run.
 */
package com.zalnovel.framework.internal;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class PositionClickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Function3<? super View, ? super Integer, ? super Point, Unit> clickListener;

    public final void setClickListener(final Function3<? super View, ? super Integer, ? super Point, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    public final Function3<View, Integer, Point, Unit> getClickListener() {
        return (Function3<View, Integer, Point, Unit>) this.clickListener;
    }

}
