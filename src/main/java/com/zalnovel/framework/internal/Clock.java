package com.zalnovel.framework.internal;

/**
 * The class is not final, so a subclass can supply a fixed zone and time for
 * RelativeTimeFormatter.
 */
public class Clock {

    Clock() {}

    public ZoneId getZone() {
        return ZoneId.a();
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
