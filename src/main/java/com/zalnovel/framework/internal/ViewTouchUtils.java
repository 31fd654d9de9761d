/*
 * Tests whether a touch falls within a view's on-screen bounds, edges included.
 */
package com.zalnovel.framework.internal;

import android.view.MotionEvent;
import android.view.View;

public class ViewTouchUtils {
    public static boolean isTouchInsideView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Raw coordinates are screen-based, matching getLocationOnScreen: a 50x40 view at (100,
        // 200) accepts x from 100 to 150 and y from 200 to 240.
        return event.getRawX() >= location[0] &&
                event.getRawX() <= (location[0] + view.getWidth()) &&
                event.getRawY() >= location[1] &&
                event.getRawY() <= (location[1] + view.getHeight());

    }
}
