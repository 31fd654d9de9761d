/*
 * Reads the size and density of the default display into a freshly created DisplayMetrics taken
 * from the window manager.
 */
package com.zalnovel.framework.internal

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenMetrics {
  fun getDisplayMetrics(context: Context): DisplayMetrics {
    val metrics = DisplayMetrics()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .defaultDisplay
        .getMetrics(metrics)

    return metrics
  }
}
