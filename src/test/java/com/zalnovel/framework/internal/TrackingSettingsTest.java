/*
 * TrackingSettings keeps a per-day session count and total duration in SharedPreferences. These
 * tests save durations, clear, and read the totals for the day of a given timestamp.
 */
package com.zalnovel.framework.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TrackingSettingsTest {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final TrackingSettings settings = new TrackingSettings(RuntimeEnvironment.getApplication());

    @Test
    public void theDaysSessionsAddUpAndClearingAfterEachKeepsThem() {
        // Two sessions today: 30 + 12 gives a count of 2 and a total of 42. Clearing after each
        // save does not reset the day's totals.
        settings.saveDuration(30);
        settings.clear();
        settings.saveDuration(12);
        settings.clear();
        long now = System.currentTimeMillis();
        assertEquals(2, settings.getCount(now));
        assertEquals(42, settings.getTotalDuration(now));
        // The previous day reads 0 for both values, so totals are kept per day.
        assertEquals(0, settings.getCount(now - DAY));
        assertEquals(0, settings.getTotalDuration(now - DAY));
    }

    @Test
    public void clearingDropsTheTotalsOfEarlierDays() {
        // Totals a session saved on 1 March 2020, as saveDuration keeps them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.zalnovel.fileexplorer.tracking", Context.MODE_PRIVATE)
                .edit().putInt("count_20200301", 3).putLong("duration_20200301", 95L).commit();
        long march1 = 1583064000000L; // 2020-03-01 12:00 UTC
        assertEquals(3, settings.getCount(march1));

        // Saving and then clearing today removes the seeded earlier day's count and duration,
        // while today's 7 is kept.
        settings.saveDuration(7);
        settings.clear();
        assertEquals(0, settings.getCount(march1));
        assertEquals(0, settings.getTotalDuration(march1));
        assertEquals(7, settings.getTotalDuration(System.currentTimeMillis()));
    }
}
