/*
 * Result of a file operation that carries a success message, an error, or neither. Both fields are
 * nullable. The Companion's success and fromError methods each set one field and leave the other
 * null, while the no-argument constructor leaves both null. equals, hashCode and toString use both
 * fields.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OperationResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String successMessage;
    private final Throwable error;

    public final String getSuccessMessage() {
        return this.successMessage;
    }

    public final Throwable getError() {
        return this.error;
    }

    public OperationResponse(String successMessage, Throwable error) {
        this.successMessage = successMessage;
        this.error = error;
    }

    public OperationResponse(String successMessage, Throwable error, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask forces successMessage to null and bit 2 forces error to null, whatever
        // values were passed. For example, the no-argument constructor passes 3, which nulls both.
        this((mask & 1) != 0 ? (String) null : successMessage, (mask & 2) != 0 ? (Throwable) null : error);
    }

    public OperationResponse() {
        this((String)null, (Throwable)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OperationResponse) {
                OperationResponse other = (OperationResponse)o;
                // Throwable keeps Object's equals, so two responses with errors are equal only
                // when they hold the very same Throwable object.
                if (Intrinsics.areEqual((Object) this.successMessage, (Object) other.successMessage) && Intrinsics.areEqual(this.error, other.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String message = this.successMessage;
        // Computes (message hash or 0) * 31 + (error hash or 0). Since Throwable hashes by
        // identity, equal-looking errors usually give different hashes.
        int result = ((message != null ? message.hashCode() : 0) * 31);
        Throwable error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OperationResponse(successMessage=" + this.successMessage + ", error=" + this.error + ")";
    }

    public static final class Companion {
        public final OperationResponse fromError(Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            // A null throwable throws here. Mask 1 nulls the message and lets the error pass
            // through.
            return new OperationResponse((String)null, throwable, 1, (DefaultConstructorMarker)null);
        }

        public final OperationResponse success(String successMessage) {
            Intrinsics.checkParameterIsNotNull(successMessage, "successMessage");
            // A null message throws here. Mask 2 nulls the error, so the result carries only the
            // message.
            return new OperationResponse(successMessage, (Throwable)null, 2, (DefaultConstructorMarker)null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
