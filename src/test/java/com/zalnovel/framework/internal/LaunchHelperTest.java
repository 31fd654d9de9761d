/*
 * Draws LaunchHelper.randomBounds 500 times for a 1920×1080 screen. Each time it checks that the
 * window is 1280×810 within one pixel, lies inside the screen, and has a left edge of at least 80
 * and a top edge of at least 45.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchHelperTest {

    @Test
    public void randomBoundsKeepAFixedSizeWindowOnScreen() {
        DisplayMetrics screen = new DisplayMetrics();
        screen.widthPixels = 1920;
        screen.heightPixels = 1080;
        // The bounds are random, so many draws are needed to reach positions near the limits.
        for (int i = 0; i < 500; i++) {
            Rect bounds = LaunchHelper.INSTANCE.randomBounds(screen);
            assertTrue(bounds.toString(), new Rect(0, 0, 1920, 1080).contains(bounds) && bounds.left >= 80 && bounds.top >= 45);
            assertEquals(1280, bounds.width(), 1);
            assertEquals(810, bounds.height(), 1);
        }
    }
}
