/*
 * Application subclass that builds the dependency component, sets up the Realm database, registers
 * crash reporting and routes Timber logging to it, then starts the storage task. The order in
 * onCreate matters: the Timber tree is planted before initStartupTask runs, so a failure logged
 * there reaches the crash reporter. The nested tree forwards only warnings and errors, tagging
 * each report with priority, tag and message keys. The companion lets other code reach this
 * instance from any Context.
 */
package com.zalnovel.fileexplorer.base

import android.content.Context
import com.zalnovel.framework.internal.ApplicationComponent
import android.support.multidex.MultiDex
import com.zalnovel.framework.internal.AppStorage
import com.zalnovel.framework.internal.CrashReporter
import timber.log.Timber
import com.zalnovel.framework.internal.FileExplorerComponent
import com.zalnovel.framework.internal.FrameworkApplication
import io.realm.Realm
import io.realm.RealmConfiguration
import com.zalnovel.framework.internal.PlatformHelper
import com.zalnovel.framework.internal.ReporterRegistry

class FEApplication : FrameworkApplication() {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: ApplicationComponent
        private set

    override fun onCreate() {
        super.onCreate()

        appComponent = FileExplorerComponent.builder().setContext(this).build()
        initConfiguration()
        ensureInitialized()
        MultiDex.install(this)
        ReporterRegistry.register(
            this,
            CrashReporter()
        )
        Timber.plant(ReportingTree())

        initStartupTask()
    }

    private fun initStartupTask() {
        try {
            // A failure here is logged at error level and not rethrown, so app startup continues.
            AppStorage(this).start()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    // Nothing to set up when PlatformHelper reports debug mode for this context.
    private fun ensureInitialized() {
        if (PlatformHelper.isDebugMode(this)) return
        PlatformHelper.getInstance(this)
    }

    // Sends warnings and errors to the crash reporter; verbose, debug and info logs are dropped.
    internal class ReportingTree : Timber.Tree() {
        private val priorityKey = "priority"
        private val tagKey = "tag"
        private val messageKey = "message"
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            if (priority == android.util.Log.VERBOSE || priority == android.util.Log.DEBUG || priority == android.util.Log.INFO
            ) {
                return
            }

            // These keys are overwritten on every forwarded log, just before the exception is
            // recorded.
            CrashReporter.setCustomKey(priorityKey, priority)
            CrashReporter.setCustomKey(tagKey, tag)
            CrashReporter.setCustomKey(messageKey, message)


            when {
                // Without a throwable, the message is wrapped in a new Exception so there is
                // always something to record; a warning with no throwable is still recorded this
                // way.
                t != null -> CrashReporter.recordException(t)
                else -> CrashReporter.recordException(Exception(message))
            }
        }
    }

    private fun initConfiguration() {
        Realm.init(this)
        // With deleteRealmIfMigrationNeeded, a schema change discards the stored Realm data
        // instead of migrating it.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build())
    }

    companion object {
        fun from(context: Context): FEApplication {
            // Throws ClassCastException if the application context is not an FEApplication.
            return context.applicationContext as FEApplication
        }
    }
}
