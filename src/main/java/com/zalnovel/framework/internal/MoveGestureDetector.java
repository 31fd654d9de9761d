/*
 * Detects when a touch gesture has moved far enough from its down point to count as the start of a
 * move. ACTION_DOWN records the start point, later ACTION_MOVE events compare the distance on each
 * axis with an integer slop resource, and the first move past the slop notifies the listener once
 * and returns true. Up, cancel and any extra pointer going down or up reset the state, so
 * detection stops until the next ACTION_DOWN. Callers must pass every event of the gesture in
 * order.
 */
package com.zalnovel.framework.internal;

import android.content.res.Resources;
import android.util.Pair;
import android.view.MotionEvent;

import com.zalnovel.fileexplorer.R;
import kotlin.jvm.internal.Intrinsics;

public final class MoveGestureDetector {

    /**
     * Latches after the first detected move, so later ACTION_MOVE events of the same gesture
     * return false.
     */
    private boolean moveStarted;
    /**
     * Null before ACTION_DOWN and after any reset; no move can start while it is null.
     */
    private Pair<Float, Float> startPoint;
    private OnMoveListener onMoveListener;
    private final Resources resources;

    public MoveGestureDetector(Resources resource) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");

        resources = resource;
    }

    public final void setOnMoveListener(OnMoveListener onMoveListener) {
        Intrinsics.checkParameterIsNotNull(onMoveListener, "onMoveListener");
        this.onMoveListener = onMoveListener;
    }

    public enum ScrollAxis {
        VERTICAL,
        HORIZONTAL,
        BOTH
    }

    public interface OnMoveListener {
        void onMoveStarted();
    }

    /**
     * Default-argument bridge: bit 2 of the mask means the axis was omitted, so BOTH is used.
     * Example: mask 2 gives BOTH, mask 0 passes the given axis.
     */
    public static boolean onTouchEvent$default(MoveGestureDetector detector, MotionEvent event, ScrollAxis axis, int defaultMask, Object o) {
        return detector.onTouchEvent(event, (defaultMask & 2) != 0 ? ScrollAxis.BOTH : axis);
    }

    public final boolean onTouchEvent(MotionEvent event, ScrollAxis detectType) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(detectType, "detectType");

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are stored boxed and compared with later events' getX and getY.
                startPoint = new Pair<Float, Float>(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second pointer going down is handled like the gesture ending, so multi-touch
                // stops detection until a new ACTION_DOWN.
                moveStarted = false;
                startPoint = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldStartMove(event, detectType)) {
                    OnMoveListener listener = onMoveListener;
                    if (listener != null) {
                        listener.onMoveStarted();
                    }
                    // Set after the listener returns, so the listener runs before the latch is
                    // closed.
                    moveStarted = true;
                    return true;
                }
                break;
        }
        return false;
    }

    private final boolean exceedsSlop(MotionEvent event, ScrollAxis axis) {
        // Calculate how far is current pos from starting point
        Pair<Float, Float> pair = startPoint;
        // The 0 fallbacks are not reached through shouldStartMove, which requires a start point.
        float startX = (pair != null && pair.first != null) ? pair.first.floatValue() : 0f;
        pair = startPoint;
        float startY = (pair != null && pair.second != null) ? pair.second.floatValue() : 0f;
        // Tell if the scrolling distance is bigger than tolerable user input slop
        boolean horizontal = Math.abs(startX - event.getX()) > resources.getInteger(R.integer.zalnovel_launcher_app_slop);
        // Distances must strictly exceed the slop. With a slop of 10 and start x 100, current x
        // 110 is not horizontal but 110.5 is.
        boolean vertical = Math.abs(startY - event.getY()) > resources.getInteger(R.integer.zalnovel_launcher_app_slop);

        switch (axis) {
            case BOTH:
                return horizontal || vertical;
            case VERTICAL:
                return vertical;
            case HORIZONTAL:
                return horizontal;
        }

        // Not reached for any of the three ScrollAxis values.
        return false;
    }

    private final boolean shouldStartMove(MotionEvent event, ScrollAxis axis) {
        // The field checks run first, so exceedsSlop reads resources only when a start point
        // exists and no move has started.
        return !moveStarted && startPoint != null && exceedsSlop(event, axis);
    }
}
