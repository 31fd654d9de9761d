/*
 * Checks application start-up wiring and the Timber tree that forwards warnings and errors to
 * CrashReporter. CrashReporter keeps its reports in static collections, so the Before hook empties
 * both to keep earlier tests' reports out of the assertions. The tests log through Timber and read
 * the priority, tag and message keys and the last recorded throwable back.
 */
package com.zalnovel.fileexplorer.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.zalnovel.framework.internal.CrashReporter;
import com.zalnovel.framework.internal.ReporterRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import io.realm.Realm;
import timber.log.Timber;

/** Application start, and logged warnings and errors going to the crash reporter. */
@RunWith(RobolectricTestRunner.class)
public class FEApplicationTest {

    @Before
    public void forgetEarlierReports() {
        // Static state outlives a single test, so without this step the isEmpty checks would see
        // reports logged by other tests.
        CrashReporter.customKeys.clear();
        CrashReporter.recordedExceptions.clear();
    }

    @Test
    public void startingTheAppBuildsItsGraphStorageAndCrashReporting() {
        FEApplication app = (FEApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        // Opening the default Realm only succeeds when start-up configured it; the instance is
        // closed right away so it is not left open.
        Realm.getDefaultInstance().close();
        assertTrue(ReporterRegistry.registeredReporters.size() > 0);
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof FEApplication.ReportingTree));
    }

    @Test
    public void warningsAndErrorsReachTheCrashReporterWithPriorityTagAndMessage() {
        IOException failure = new IOException("disk full");
        // With a throwable, the recorded exception must be that same instance, and the message key
        // only has to start with the log text.
        Timber.tag("Paste").e(failure, "copy failed");
        assertEquals(Log.ERROR, CrashReporter.customKeys.get("priority"));
        assertEquals("Paste", CrashReporter.customKeys.get("tag"));
        assertTrue(((String) CrashReporter.customKeys.get("message")).startsWith("copy failed"));
        assertSame(failure, last(CrashReporter.recordedExceptions));

        // Without a throwable an exception is still recorded, its message being the formatted
        // text, here "tab 3 is gone" from the %d argument.
        Timber.tag("Tabs").w("tab %d is gone", 3);
        assertEquals(Log.WARN, CrashReporter.customKeys.get("priority"));
        assertEquals("Tabs", CrashReporter.customKeys.get("tag"));
        assertEquals("tab 3 is gone", CrashReporter.customKeys.get("message"));
        assertEquals("tab 3 is gone", last(CrashReporter.recordedExceptions).getMessage());
    }

    @Test
    public void verboseDebugAndInfoAreNotReported() {
        // Verbose, debug and info leave both stores empty, even debug with a throwable attached.
        Timber.v("opened %s", "/sdcard");
        Timber.d(new IOException("slow"), "listing");
        Timber.i("3 files");
        assertTrue(CrashReporter.customKeys.isEmpty());
        assertTrue(CrashReporter.recordedExceptions.isEmpty());
    }

    private static Throwable last(List<Throwable> throwables) {
        // Throws on an empty list, so callers use it only after a report is expected.
        return throwables.get(throwables.size() - 1);
    }
}
