package com.zalnovel.framework.internal

import timber.log.Timber

/**
 * Logs messages and caught exceptions through Timber, so they reach every planted tree.
 */
object ExceptionLogger {

    fun log(message: String, vararg args: Any) {
        Timber.d(message, *args)
    }

    fun logException(e: Throwable) {
        Timber.e(e)
    }

    fun logException(e: Throwable, message: String) {
        Timber.e(e, message)
    }
}
