/*
 * A checked exception with a required message; a null message is rejected after the superclass
 * constructor runs.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

public final class InternalCheckedException extends Exception {
    public InternalCheckedException(String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
