/*
 * Names the three phases a FileInteractorEvent can report.
 */
package com.zalnovel.framework.internal;

public enum FileInteractorEventType {
    START,
    STOP,
    IN_PROGRESS
}
