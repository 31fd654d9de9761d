/*
 * Reads the tool type, such as finger, stylus or mouse, of the event's last pointer, at index
 * pointer count minus one.
 */
package com.zalnovel.framework.internal;

import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class MotionEventKt {

    public static final int getLastToolType(MotionEvent receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        return receiver$0.getToolType(receiver$0.getPointerCount() - 1);
    }
}
