/*
 * Counts any event whose button state is exactly the secondary button, whatever its action, but
 * accepts at most one such event per 500 ms of uptime.
 */
package com.zalnovel.framework.internal;

import android.os.SystemClock;
import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickDetector implements ClickDetector {

    private final int debounceMillis;
    private long lastClickTime;

    public DebouncedClickDetector() {
        this.debounceMillis = 500;
    }

    @Override
    public boolean isSecondaryClick(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        boolean result = false;
        if (event.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
            final long uptime = SystemClock.uptimeMillis();
            // The test is strictly greater: with lastClickTime at 1000, an event at 1500 is
            // rejected and one at 1501 is accepted and becomes the new reference, while rejected
            // events leave the window where it was.
            if (uptime - this.lastClickTime > debounceMillis) {
                result = true;
                this.lastClickTime = uptime;
            }
        }
        return result;
    }
}
