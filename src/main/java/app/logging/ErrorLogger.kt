/*
 * Implements Logger by sending errors, warnings and info alike through Timber's error level and
 * Crashlytics' non-fatal exception recording.
 */
package app.logging

import app.core.log.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Logs errors and messages to Timber and records them in Firebase Crashlytics.
 */

class ErrorLogger : Logger {

    override fun logError(cause: Throwable, message: String) {
        // Chaining the cause under the message keeps both the added context and the original stack
        // trace in each sink.
        val ex = Exception(message, cause)
        Timber.e(ex)
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    override fun logWarning(message: String) {
        Timber.e(message)
        FirebaseCrashlytics.getInstance().recordException(Exception(message))
    }

    override fun logInfo(message: String) {
        Timber.e(message)
        FirebaseCrashlytics.getInstance().recordException(Exception(message))
    }
}
