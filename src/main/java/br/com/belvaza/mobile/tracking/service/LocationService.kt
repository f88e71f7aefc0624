/*
 * Runs as a foreground service that receives batches of user locations from the injected tracker
 * and hands each batch to a sender on a background coroutine. onCreate starts tracking and posts
 * the foreground notification; onDestroy stops tracking and cancels every send still in progress.
 * Each location batch also checks connectivity and rewrites the notification when the online state
 * changes. The result and failure callbacks only work through the tracker this service registers
 * itself with.
 */
package br.com.belvaza.mobile.tracking.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import app.core.log.Logger
import app.travel.model.location.UserLocation
import app.network.contract.ConnectionStatus
import br.com.belvaza.mobile.location.R
import app.location.notification.LocationNotifier
import app.location.tracking.LocationResultCallback
import app.location.tracking.LocationTracker
import app.port.flag.ItemSendPort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class LocationService(

) : Service(), LocationResultCallback {

    private val notificationManager: LocationNotifier = get()
    private val trackingManager: LocationTracker = get()
    private val connectionChecker: ConnectionStatus = get()
    private val locationSender: ItemSendPort = get()
    private val logger: Logger = get()

    /**
     * Starts as null, which no Boolean equals, so the first batch always refreshes the
     * notification. Example: null then true refreshes, true then true does nothing, and true then
     * false refreshes to the offline text.
     */
    private var lastConnectionState: Boolean? = null
    private var handler: Handler? = null

    /**
     * A SupervisorJob keeps one failed send from cancelling the other sends in the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    private fun startTracking() {
        trackingManager.start(this)
    }

    private fun stopTracking() {
        trackingManager.stop()
    }

    override fun onCreate() {
        val thread = HandlerThread("LocationServiceImplThreadTag")

        thread.start()

        handler = Handler(thread.looper)

        // Tracking starts before startForeground.
        startTracking()

        val message = getString(R.string.location_notification_message)

        val notification = notificationManager.buildNotification(message)

        // 9876 is the same id that showNotification passes, so the later connectivity updates
        // target this foreground notification.
        startForeground(9876, notification)
    }

    override fun onDestroy() {
        // Pending handler messages are dropped before the looper quits.
        handler?.removeCallbacksAndMessages(null)
        handler?.looper?.quitSafely()

        stopTracking()

        // Cancelling the job stops any send coroutines still running, since they all belong to
        // this scope.
        job.cancel()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onLocationsReceived(locations: List<UserLocation>) {
        val currentState = connectionChecker.isConnected
        if (currentState != lastConnectionState) {
            lastConnectionState = currentState
            updateNotification(currentState)
        }
        // The send runs off the callback's thread, so the callback returns without waiting for the
        // network.
        scope.launch {
            locationSender.sendItems(locations)
        }
        logger.logWarning("A location was retrieved successfully")
    }

    override fun onLocationUnavailable() {
        logger.logWarning("Failed to retrieve user location due to permission or android crash")
    }

    private fun updateNotification(isOnline: Boolean) {
        // When online, the normal message is used as the title and the body is left empty through
        // the default argument.
        if (isOnline) {
            val message = getString(R.string.location_notification_message)

            showNotification(message)

        } else {

            val title = getString(R.string.we_still_tracking_you)

            val message = getString(R.string.user_without_connection)

            showNotification(title, message)
        }
    }

    private fun showNotification(title: String, message: String = "") {
        notificationManager.showNotification(9876, title, message)
    }
}
