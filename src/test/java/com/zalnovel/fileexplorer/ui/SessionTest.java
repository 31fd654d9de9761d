/*
 * Checks that one open-and-close of the main window records a session_duration event with the
 * seconds it was open, and that a daily alarm, when fired, records a session_daily event with the
 * day's count and total. Events are read back by polling the SQLite database the Mixpanel SDK
 * writes under the name "mixpanel", so the test never talks to the network.
 */
package com.zalnovel.fileexplorer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnovel.fileexplorer.Explorer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.Calendar;

/** The window's session goes to Mixpanel (its own local database here) and a daily alarm sends the day's totals. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theWindowsSessionIsTimedAndTheDailyAlarmSendsTheTotals() throws Exception {
        // The grant comes before setup so the window can start normally while its session is being
        // timed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        long opening = System.currentTimeMillis();
        ActivityController<FileExplorerActivity> window = Robolectric.buildActivity(FileExplorerActivity.class).setup();
        long opened = System.currentTimeMillis();
        Explorer.waitFor(() -> System.currentTimeMillis() >= opened + 1000); // Mixpanel times in whole seconds
        window.pause().stop().destroy();
        long closed = System.currentTimeMillis();
        // Closing the window through destroy is what records the session, so the event is only
        // polled for after that point.
        int duration = waitForEvent("session_duration").getInt("duration");
        // The lower bound holds because the window stayed open for at least 1000 ms. The upper
        // bound uses integer division of the whole measured span, so opening at 0 and closing at
        // 1450 allows at most 1.
        assertTrue(duration >= 1 && duration <= (closed - opening) / 1000);

        // The test expects the alarm to be scheduled once the window has run, and reads only the
        // first scheduled alarm.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Calendar uses the default time zone, so this checks a local wall-clock time of 23:55.
        assertEquals("23:55", String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // The alarm's PendingIntent is fired directly instead of advancing the clock, which runs
        // the daily send at once.
        alarm.operation.send();
        JSONObject daily = waitForEvent("session_daily");
        assertEquals(1, daily.getInt("count"));
        // Only one session ran, so the daily total has to equal that session's duration exactly.
        assertEquals(duration, daily.getInt("duration_total"));
    }

    /** The properties of the named event once Mixpanel's worker has stored it in the SDK's database. */
    private JSONObject waitForEvent(String name) {
        // A lambda can only capture effectively final locals, so a one-slot array carries the
        // matching row out of the predicate and avoids querying the database a second time.
        JSONObject[] found = new JSONObject[1];
        Explorer.waitFor(() -> (found[0] = storedEvent(name)) != null);
        return found[0];
    }

    private JSONObject storedEvent(String name) {
        // Until the SDK has created the database file, null is returned so that the caller keeps
        // polling.
        File database = app.getDatabasePath("mixpanel");
        if (!database.exists()) {
            return null;
        }
        // Opened read-only on each poll and closed in finally, even when a match returns from
        // inside the loop.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT data FROM events", null)) {
            while (rows.moveToNext()) {
                JSONObject event = new JSONObject(rows.getString(0));
                // Rows are scanned in cursor order and the first one whose event name matches
                // wins.
                if (name.equals(event.getString("event"))) {
                    return event.getJSONObject("properties");
                }
            }
            return null;
        } catch (Exception e) {
            // Bad JSON or a missing table becomes an unchecked AssertionError, since the predicate
            // cannot throw checked exceptions.
            throw new AssertionError(e);
        } finally {
            db.close();
        }
    }
}
