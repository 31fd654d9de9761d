// Stand-in for the registry of a crash-reporting SDK that is not served here. It only records the
// reporters registered with it, so tests can read them; nothing else happens.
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
    }
}
