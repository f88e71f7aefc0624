package br.com.belvaza.mobile.coreui.jobs

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Periodic work that starts the tracking service named in its input again, so tracking resumes
 * after the system has stopped the service.
 */
class TrackingWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        // Missing input ends as failure. The name must be a loadable class, because Class.forName
        // throws for an unknown one.
        val serviceName = inputData.getString(SERVICE_NAME) ?: return Result.failure()
        // From API 26 a service started this way must call startForeground soon after starting.
        ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, Class.forName(serviceName)))
        return Result.success()
    }

    companion object {
        private const val SERVICE_NAME = "SERVICE_NAME"

        /**
         * Input for the work: the class name of the service to keep running.
         */
        fun buildInputData(serviceName: String): Data =
            Data.Builder().putString(SERVICE_NAME, serviceName).build()
    }
}
