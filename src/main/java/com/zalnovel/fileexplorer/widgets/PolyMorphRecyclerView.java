package com.zalnovel.fileexplorer.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.DragMode;

/**
 * The file list. With a GridLayoutManager it shows one item per row in list mode, and in grid mode
 * as many cells per row as fit its width. While files are dragged from another window it outlines
 * itself: faintly during the drag, in the link colour while the drag is over it.
 */
public class PolyMorphRecyclerView extends RecyclerView {
    /**
     * Width of one grid cell in dp.
     */
    private static final int GRID_CELL_WIDTH_DP = 96;

    private final Paint outlinePaint = new Paint();
    private boolean listMode = true;
    private DragMode dragMode = DragMode.NONE;

    public PolyMorphRecyclerView(Context context) {
        this(context, null);
    }

    public PolyMorphRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyMorphRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setListMode(boolean list) {
        this.listMode = list;
        updateSpanCount();
    }

    public void setDragMode(DragMode dragMode) {
        this.dragMode = dragMode;
        invalidate();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        updateSpanCount();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSpanCount();
    }

    /**
     * List mode uses one span. Grid mode fits whole cells into the width, at least one.
     */
    private void updateSpanCount() {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) return;
        int cellWidth = Math.round(GRID_CELL_WIDTH_DP * getResources().getDisplayMetrics().density);
        int spanCount = listMode ? 1 : Math.max(1, (getWidth() - getPaddingLeft() - getPaddingRight()) / cellWidth);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        if (gridLayoutManager.getSpanCount() != spanCount) {
            gridLayoutManager.setSpanCount(spanCount);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragMode == DragMode.NONE) return;
        outlinePaint.setColor(ContextCompat.getColor(getContext(), dragMode == DragMode.DROP ? R.color.link_text_color : R.color.icon_dark_color));
        float inset = outlinePaint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, outlinePaint);
    }
}
