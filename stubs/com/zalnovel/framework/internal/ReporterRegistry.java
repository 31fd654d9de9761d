// Stand-in for the registry of a crash-reporting SDK that is not served here. It records the
// reporters registered with it, so tests can read them, and has each record uncaught crashes;
// nothing is sent.
package com.zalnovel.framework.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReporterRegistry {

    /** Every reporter passed to register, oldest first. */
    public static final List<CrashReporter> registeredReporters = Collections.synchronizedList(new ArrayList<CrashReporter>());

    private ReporterRegistry() {
    }

    public static void register(Context context, CrashReporter reporter) {
        registeredReporters.add(reporter);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            CrashReporter.recordException(throwable);
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
    }
}
