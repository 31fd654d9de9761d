/*
 * Extracts the DragMode from each DragDropEvent taken off the event bus. setupSelection maps the
 * bus stream through the shared INSTANCE and applies the result to the file list, and a null event
 * throws.
 */
package com.zalnovel.fileexplorer.ui;

import com.zalnovel.framework.internal.DragDropEvent;
import com.zalnovel.framework.internal.DragMode;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class DragModeMapper<T, R> implements Function {
    public static final DragModeMapper INSTANCE = new DragModeMapper();

    @Override
    public Object apply(Object o) {
        return getDragMode((DragDropEvent) o);
    }

    public final DragMode getDragMode(DragDropEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getMode();
    }

    DragModeMapper() {
    }
}
