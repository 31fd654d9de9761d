/*
 * Formats a timestamp as the today or yesterday label plus a 12-hour time when it falls on the
 * current or previous calendar day in the clock's zone, and as a month, day, year and time
 * otherwise.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.R;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class RelativeTimeFormatter {

    private final ResourceProvider resourceUtil;
    private final Clock clock;
    private final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("h:mm a");
    private final DateTimeFormatter dateTimeFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy h:mm a");

    RelativeTimeFormatter(ResourceProvider resourceUtil, Clock clock) {
        this.resourceUtil = resourceUtil;
        this.clock = clock;
    }

    public String formatRelativeTime(long timeMillis) {
        LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), clock.getZone());
        // Both times use the same zone, so days are compared as local calendar dates. Example: at
        // 00:30, a time of 23:50 the previous evening gets the yesterday label.
        LocalDateTime currentTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(clock.now()), clock.getZone());
        LocalDateTime yesterday = currentTime.minusDays(1L);

        if (time.toLocalDate().equals(currentTime.toLocalDate())) {
            return resourceUtil.getString(R.string.today) + " " + time.format(timeFormat);
        } else if (time.toLocalDate().equals(yesterday.toLocalDate())) {
            return resourceUtil.getString(R.string.yesterday) + " " + time.format(timeFormat);
        }

        // Future days and every day before yesterday both use the full date format.
        return time.format(dateTimeFormat);
    }
}
