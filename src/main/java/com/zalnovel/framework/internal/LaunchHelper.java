/*
 * Singleton helpers for app launches: a VIEW intent with task flags, and randomised window bounds
 * sized from the display.
 */
package com.zalnovel.framework.internal;

import android.content.Intent;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchHelper {

    private static final float GRID_DIVISOR = 24f;

    private static final int HORIZONTAL_CELLS = 7;

    private static final int VERTICAL_CELLS = 5;

    private static final float WIDTH_FACTOR = 16f;

    private static final float HEIGHT_FACTOR = 18f;

    public static final LaunchHelper INSTANCE = new LaunchHelper();

    private LaunchHelper() {
    }

    public final Intent createViewIntent(boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // True adds MULTIPLE_TASK, so a launch may start a new task instead of reusing an existing
        // one.
        if (newTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    public final Rect randomBounds(DisplayMetrics displayMetrics) {
        Intrinsics.checkParameterIsNotNull(displayMetrics, "displayMetrics");
        Random random = new Random();
        // hRanDiv lies in [0, 6) and vRanDiv in [0, 4), so hRan lies in [1/24, 7/24) and vRan in
        // [1/24, 5/24). Example: nextInt 3 and nextFloat 0.5 give hRan = 2.5/24.
        float hRanDiv = random.nextInt(HORIZONTAL_CELLS) * random.nextFloat();
        float hRan = (hRanDiv + 1) / GRID_DIVISOR;
        float vRanDiv = random.nextInt(VERTICAL_CELLS) * random.nextFloat();
        float vRan = (vRanDiv + 1) / GRID_DIVISOR;
        // On a 2400-pixel-wide display that example gives left 250 and right 1850. Width is 16/24
        // and height 18/24 of the display, so right and bottom stay below 23/24 and the window
        // fits on screen.
        int left = (int) (displayMetrics.widthPixels * hRan);
        int top = (int) (displayMetrics.heightPixels * vRan);
        int right = (int) (displayMetrics.widthPixels * (hRan + (WIDTH_FACTOR / GRID_DIVISOR)));
        int bottom = (int) (displayMetrics.heightPixels * (vRan + (HEIGHT_FACTOR / GRID_DIVISOR)));
        return new Rect(left, top, right, bottom);
    }

}
