/*
 * Pairs a FileInteractorEventType phase with an untyped, nullable payload, compared by value over
 * both.
 */
package com.zalnovel.framework.internal;

import kotlin.jvm.internal.Intrinsics;

public final class FileInteractorEvent {
    private final FileInteractorEventType type;
    /**
     * May be null and is typed as Object. Nothing here ties its class to the event type, so
     * readers must check it before casting.
     */
    private final Object payload;

    public final FileInteractorEventType getType() {
        return this.type;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public FileInteractorEvent(FileInteractorEventType type, Object payload) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FileInteractorEvent) {
                FileInteractorEvent other = (FileInteractorEvent)o;
                // Payloads are compared with their own equals, so events with distinct but equal
                // payloads match.
                if (Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.payload, other.payload)) {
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
        FileInteractorEventType type = this.type;
        int payloadHash = 0;
        // The type hash times 31, plus the payload hash, with a null payload counting as 0.
        int result = (type != null ? type.hashCode() : 0) * 31;
        Object payload = this.payload;
        if (payload != null) {
            payloadHash = payload.hashCode();
        }

        return result + payloadHash;
    }

    @Override
    public String toString() {
        return "FileInteractorEvent(type=" + this.type + ", payload=" + this.payload + ")";
    }
}
