package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Keeps, per calendar day, how many sessions ended and their summed duration. Entries are keyed by
 * the day, so a day's totals can be read back until clear drops them.
 */
public final class TrackingSettings {

    private static final String PREFERENCES_NAME = "com.zalnovel.fileexplorer.tracking";
    private static final String COUNT_PREFIX = "count_";
    private static final String DURATION_PREFIX = "duration_";

    private final SharedPreferences preferences;

    public TrackingSettings(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static TrackingSettings create(Provider<Context> contextProvider) {
        return new TrackingSettings(contextProvider.get());
    }

    /**
     * Adds one session of the given duration to today's count and total.
     */
    public void saveDuration(int duration) {
        String day = dayOf(System.currentTimeMillis());
        preferences.edit()
                .putInt(COUNT_PREFIX + day, preferences.getInt(COUNT_PREFIX + day, 0) + 1)
                .putLong(DURATION_PREFIX + day, preferences.getLong(DURATION_PREFIX + day, 0L) + duration)
                .apply();
    }

    /**
     * Drops the entries of every day but today, so only the current day's totals are kept.
     */
    public void clear() {
        String today = dayOf(System.currentTimeMillis());
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!key.equals(COUNT_PREFIX + today) && !key.equals(DURATION_PREFIX + today)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Number of sessions saved on the day of the given time.
     */
    public int getCount(long timestamp) {
        return preferences.getInt(COUNT_PREFIX + dayOf(timestamp), 0);
    }

    /**
     * Summed duration of the sessions saved on the day of the given time.
     */
    public long getTotalDuration(long timestamp) {
        return preferences.getLong(DURATION_PREFIX + dayOf(timestamp), 0L);
    }

    private static String dayOf(long timestamp) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timestamp));
    }
}
