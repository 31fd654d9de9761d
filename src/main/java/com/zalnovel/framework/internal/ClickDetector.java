/*
 * Defines a test for secondary-button clicks and a factory that picks one implementation once, by
 * manufacturer, when the class loads. create returns that same instance on every call, so a
 * stateful detector's timing is shared by all callers.
 */
package com.zalnovel.framework.internal;

import android.os.Build;
import android.view.MotionEvent;
import kotlin.text.StringsKt;

public interface ClickDetector {

    Factory FACTORY = Factory.INSTANCE;

    boolean isSecondaryClick(MotionEvent motionEvent);

    public static final class Factory {

        static final Factory INSTANCE = new Factory();
        // Samsung devices get a time-debounced detector
        private static final ClickDetector detector = StringsKt.equals(Build.MANUFACTURER, "SAMSUNG", true)
                ? (ClickDetector) new DebouncedClickDetector() : (ClickDetector) new ButtonPressDetector();

        private Factory() {
        }

        public final ClickDetector create() {
            return detector;
        }
    }
}
