/*
 * Builds ActivityOptions for activity launches. One method makes basic options, which it adjusts
 * through reflection on devices from one manufacturer. The other adds window launch bounds to
 * existing options.
 */
package com.zalnovel.framework.internal;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.graphics.Rect;
import android.os.Build;

import java.lang.reflect.Method;
import timber.log.Timber;

public class ActivityOptionsHelper {

    @TargetApi(23)
    public static ActivityOptions createBasicOptions() {
        ActivityOptions options = ActivityOptions.makeBasic();
        // The comparison ignores case, so any capitalisation of the manufacturer string matches.
        if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG")) {
            try {
                // Hidden API, only reachable through reflection
                Method method = ActivityOptions.class.getMethod("setLaunchStackId", int.class);
                method.invoke(options, 2);
            } catch (Exception e) {
                // Reflection failures are only logged, including a missing method on this build,
                // and the basic options are still returned.
                Timber.e(e);
            }
        }
        return options;
    }

    @TargetApi(24)
    public static ActivityOptions withLaunchBounds(ActivityOptions options, Rect rect) {
        return options.setLaunchBounds(rect);
    }
}
