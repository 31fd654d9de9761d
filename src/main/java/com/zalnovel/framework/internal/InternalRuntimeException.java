/*
 * The unchecked counterpart of InternalCheckedException; its message must be non-null and is
 * checked after super runs.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

public final class InternalRuntimeException extends RuntimeException {
    public InternalRuntimeException(String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
