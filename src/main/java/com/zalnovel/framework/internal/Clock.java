/*
 * Supplies the system default time zone and the current epoch-millisecond time from one object.
 */
package com.zalnovel.framework.internal;

import org.threeten.bp.ZoneId;

public class Clock {

    Clock() {}

    public ZoneId getZone() {
        return ZoneId.systemDefault();
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
