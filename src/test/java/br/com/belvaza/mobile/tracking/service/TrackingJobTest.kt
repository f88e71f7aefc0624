/*
 * Takes the LocationService intent started by login, builds the service through Robolectric, and
 * pushes fixes straight into the tracker's LocationCallback. The callback is read by reflection
 * from private fields, so renaming trackingManager or locationCallback breaks this test with
 * NoSuchFieldException. The test checks the foreground notification, that each fix is posted to
 * the fake server, and that an offline fix is queued. It also checks that a notification is posted
 * while offline and that sending resumes after a network handover.
 */
package br.com.belvaza.mobile.tracking.service

import android.location.Location
import android.net.ConnectivityManager
import br.com.belvaza.mobile.database.userlocation.UserLocationStore
import br.com.belvaza.mobile.location.R
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import testing.TestApp

@RunWith(RobolectricTestRunner::class)
class TrackingJobTest {

    // a device west of UTC
    private val app = TestApp(zone = "America/Sao_Paulo")

    @After
    fun tearDown() = app.close()

    /** The service the login started, created as the system would. */
    private fun startedService(): LocationService {
        val activity = app.login()
        // Building the service from the intent login started gives onCreate the same extras the
        // app sent.
        val intent = shadowOf(activity).nextStartedService
        return Robolectric.buildService(LocationService::class.java, intent).create().get()
    }

    /** A fused location result, as play services would deliver it to the tracker's callback. */
    private fun deliver(service: LocationService, latitude: Double) {
        val tracker = LocationService::class.java.getDeclaredField("trackingManager").apply { isAccessible = true }.get(service)
        val callback = tracker.javaClass.getDeclaredField("locationCallback").apply { isAccessible = true }.get(tracker) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply {
            // A fix time of 1_000 ms after the epoch.
            this.latitude = latitude; longitude = -46.6; time = 1_000
        })))
    }

    @Test
    fun `the service shows its notification and sends each location, queueing it while offline`() {
        val service = startedService()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(service.getString(R.string.location_notification_message), shadowOf(notification).contentTitle)

        deliver(service, -23.5)
        app.waitFor { app.server.positions.size == 1 }
        assertEquals(-23.5, app.server.positions[0].body["lat"].asDouble, 0.0)
        // 1_000 ms is sent as UTC ISO-8601 with milliseconds, whatever the device zone.
        assertEquals("1970-01-01T00:00:01.000Z", app.server.positions[0].body["timestamp"].asString)

        app.online(false)
        deliver(service, -23.6)
        // Offline, the service posts a notification titled with the "still tracking" string.
        app.waitFor { shadowOf(service.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .any { shadowOf(it).contentTitle == service.getString(R.string.we_still_tracking_you) } }
        // runBlocking is used because getLocations suspends; the queue holds the one fix the
        // server never received.
        app.waitFor { runBlocking { app.get<UserLocationStore>().getLocations() }.size == 1 }
        assertEquals(1, app.server.positions.size)

        // back online on one network, then a second comes up and the first drops
        app.online(true)
        // Every registered callback sees network 2 come up before network 1 drops, and tracking
        // must still count as online.
        shadowOf(app.get<ConnectivityManager>()).networkCallbacks.forEach {
            it.onAvailable(ShadowNetwork.newInstance(2))
            it.onLost(ShadowNetwork.newInstance(1))
        }
        deliver(service, -23.7)
        // Three posts: the first fix, the queued fix and the new one.
        app.waitFor { app.server.positions.size == 3 }
    }
}
