package com.zalnovel.framework.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovel.fileexplorer.base.FEApplication;

/**
 * Woken by the daily alarm that SessionTracker schedules; reports the day's session totals.
 */
public class SessionAlarmReceiver extends BroadcastReceiver {

    SessionTracker tracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, so the tracker is injected here, on each alarm.
        FEApplication.Companion.from(context).getAppComponent().inject(this);
        tracker.logDailyTotals(System.currentTimeMillis());
    }
}
