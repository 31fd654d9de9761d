/*
 * Checks that once a second finger goes down after the first, MoveGestureDetector does not report
 * a following move as handled.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoveGestureDetectorTest {

    @Test
    public void aSecondFingerEndsTheGestureBeforeAMove() {
        MoveGestureDetector detector = new MoveGestureDetector(RuntimeEnvironment.getApplication().getResources());
        long now = SystemClock.uptimeMillis();
        // A pointer-down action for pointer index 1, made by shifting the index into the action's
        // index bits.
        int secondFingerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        detector.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0), MoveGestureDetector.ScrollAxis.BOTH);
        detector.onTouchEvent(MotionEvent.obtain(now, now, secondFingerDown, 0, 0, 0), MoveGestureDetector.ScrollAxis.BOTH);
        // A 100-pixel move along x on both axes, which the detector must refuse (return false)
        // after the second finger.
        assertFalse(detector.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 0, 0),
                MoveGestureDetector.ScrollAxis.BOTH));
    }
}
