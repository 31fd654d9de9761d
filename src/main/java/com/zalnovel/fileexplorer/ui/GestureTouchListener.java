/*
 * Forwards each touch on the view to a GestureDetector. The detector's result decides whether the
 * touch is consumed.
 */
package com.zalnovel.fileexplorer.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {
    final GestureDetector detector;

    GestureTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.detector.onTouchEvent(motionEvent);
    }
}
