// Stand-in for the crash reporter of a crash-reporting SDK that is not served here. It only records
// what it is given (custom keys and recorded throwables), so tests can read them; nothing is sent.
package com.zalnovel.framework.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CrashReporter {

    /** Custom keys as last set, in the order they were first set. */
    public static final Map<String, Object> customKeys = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    /** Every throwable passed to recordException, oldest first. */
    public static final List<Throwable> recordedExceptions = Collections.synchronizedList(new ArrayList<Throwable>());

    public CrashReporter() {
    }

    public static void setCustomKey(String key, int value) {
        customKeys.put(key, value);
    }

    public static void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public static void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }
}
