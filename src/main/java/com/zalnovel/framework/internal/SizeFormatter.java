package com.zalnovel.framework.internal;

import java.util.Locale;

/**
 * Formats byte counts for display, in steps of 1024: "512 B", "1.5 KB", "2.0 MB" and so on up to
 * TB. Whole bytes have no decimal; larger units have one.
 */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    public static String format(long bytes) {
        return getDataSizeString(bytes);
    }

    public static String getDataSizeString(double bytes) {
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }

        if (unit == 0) {
            return String.format(Locale.getDefault(), "%d %s", (long) size, UNITS[unit]);
        }

        return String.format(Locale.getDefault(), "%.1f %s", size, UNITS[unit]);
    }
}
