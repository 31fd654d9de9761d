/*
 * Lists the activities that can handle an intent and that this app may start, wrapped as
 * AppChooserSpec items. queryActivities asks the package manager, filters by permission on API 23
 * and above, and keeps the result with its intent as a one-entry cache. observeResolves reuses
 * that cache when the new intent is filter-equal to the cached one. hasResolverFor always queries
 * afresh, which also replaces the cache.
 */
package com.zalnovel.framework.internal

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import io.reactivex.Observable
import java.lang.reflect.InvocationTargetException

class AppResolver(private val context: Context) {
    /**
     * The last result and its intent, both written together at the end of queryActivities.
     */
    private var cachedResolves: List<ResolveInfo>? = null
    private var cachedIntent: Intent? = null

    fun observeResolves(intent: Intent): Observable<List<AppChooserSpec>> {
        // filterEquals compares action, data, type, component and categories but not extras, so
        // intents that differ only in extras share cached results.
        return Observable.fromCallable {
            (if (cachedResolves == null || cachedIntent?.filterEquals(intent) != true) queryActivities(intent) else cachedResolves)?.map { info -> AppChooserSpec(info) }
                    ?: emptyList()
        }
    }

    fun hasResolverFor(intent: Intent, packageName: String): Boolean {
        return mapByPackage(intent).containsKey(packageName)
    }

    private fun queryActivities(intent: Intent): List<ResolveInfo> {
        val exportedVisibleResolves = ArrayList<ResolveInfo>()

        // GET_RESOLVED_FILTER makes each ResolveInfo carry the IntentFilter that matched.
        val allResolves = context.packageManager.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER)

        for (i in allResolves.indices) {
            val resolveInfo = allResolves[i]
            val activityInfo = resolveInfo.activityInfo

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Keep only activities this app may start, checked through the hidden
                // ActivityManager.checkComponentPermission
                // Without the hidden method, an exported activity that asks for no permission
                // is taken as startable
                var isExported = activityInfo.exported && activityInfo.permission == null
                try {
                    // The method is looked up by name with (String, int, int, boolean) parameters.
                    // On any of the three caught failures, the error is logged and the
                    // exported-and-no-permission fallback stands.
                    val method = ActivityManager::class.java.getDeclaredMethod(
                            "checkComponentPermission",
                            String::class.java,
                            Int::class.java,
                            Int::class.java,
                            Boolean::class.java)
                    method.isAccessible = true
                    // Invoked statically (null receiver) with the required permission, this app's
                    // uid, the target's uid and its exported flag. Only PERMISSION_GRANTED keeps
                    // the entry.
                    isExported = (method.invoke(
                            null,
                            activityInfo.permission,
                            android.os.Process.myUid(),
                            activityInfo.applicationInfo.uid,
                            activityInfo.exported
                    ) as Int == PackageManager.PERMISSION_GRANTED)
                } catch (e: NoSuchMethodException) {
                    ExceptionLogger.logException(e)
                } catch (e: InvocationTargetException) {
                    ExceptionLogger.logException(e)
                } catch (e: IllegalAccessException) {
                    ExceptionLogger.logException(e)
                }

                if (isExported) {
                    exportedVisibleResolves.add(resolveInfo)
                }
            } else {
                // Below API 23, every resolved activity is kept.
                exportedVisibleResolves.add(resolveInfo)
            }
        }

        cachedResolves = exportedVisibleResolves
        cachedIntent = intent
        return exportedVisibleResolves
    }

    private fun mapByPackage(intent: Intent): Map<String, String> {
        // When a package offers several matching activities, associate keeps the last activity
        // name. hasResolverFor uses only the keys.
        return queryActivities(intent).associate { info -> info.activityInfo.packageName to info.activityInfo.name }
    }
}
