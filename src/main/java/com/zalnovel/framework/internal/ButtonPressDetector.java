/*
 * Reports a secondary click only on the button-press action, and only while the button state is
 * exactly the secondary button, so a press with another button also held gives false.
 */
package com.zalnovel.framework.internal;

import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonPressDetector implements ClickDetector {

    @Override
    public boolean isSecondaryClick(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        return event.getButtonState() == MotionEvent.BUTTON_SECONDARY
                && event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS;
    }
}
