/*
 * Measures session length and sends it, along with daily totals, to Mixpanel as analytics events.
 * trackClose starts Mixpanel's timer for the close event and endSession reads it, so trackClose
 * must run first. endSession also hands the duration to TrackingSettings, and logDailyTotals reads
 * a count and total from it for a timestamp. Each new tracker schedules a daily alarm to
 * SessionAlarmReceiver.
 */
package com.zalnovel.framework.internal

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import java.util.Calendar

class SessionTracker(private val context: Context, private val trackingSettings: TrackingSettings) {
    private val mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN")

    init {
        scheduleDailyReport()
    }

    fun trackClose() {
        // timeEvent only starts a timer; nothing is sent until a later track of the same event
        // name.
        mixpanel.timeEvent("close_file_explorer")
    }

    fun endSession() {
        // toInt drops any fractional part of the elapsed time.
        val duration = mixpanel.eventElapsedTime("close_file_explorer").toInt()

        ExceptionLogger.log("Duration for session %d", duration)

        logSessionDuration(duration)

        trackingSettings.saveDuration(duration)
        trackingSettings.clear()
    }

    private fun logSessionDuration(duration: Int) {
        val props = JSONObject()
        try {
            // Any failure building or tracking the event is caught and logged, so it does not
            // propagate out of endSession.
            props.put("duration", duration)
            mixpanel.track("session_duration", props)
        } catch (e: Exception) {
            ExceptionLogger.logException(e, "MixPanel logging error (app)")
        }
    }

    fun logDailyTotals(timestamp: Long) {
        // Both figures are read for the given timestamp and sent together as one session_daily
        // event.
        val count = trackingSettings.getCount(timestamp)
        val total = trackingSettings.getTotalDuration(timestamp)
        val props = JSONObject()

        ExceptionLogger.log("Session properties %d %d", count, total)

        try {
            props.put("count", count)
            props.put("duration_total", total)
            mixpanel.track("session_daily", props)
        } catch (e: Exception) {
            ExceptionLogger.logException(e, "MixPanel logging error (app)")
        }
    }

    private fun scheduleDailyReport() {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val receiverIntent = Intent(context, SessionAlarmReceiver::class.java)
        // Request code 0 and the same receiver intent give an equal PendingIntent each time, so
        // setRepeating replaces the earlier alarm instead of adding another.
        val alarmIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, 0)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Only hour and minute are set; seconds and milliseconds keep the values from the current
        // time.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 55)

        // Repeats once a day at 23:55
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis, 1000L * 60 * 60 * 24, alarmIntent)
    }
}
