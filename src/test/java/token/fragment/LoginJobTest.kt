/*
 * Drives the login screen through TestApp, with location permissions granted when the harness is
 * built. An unknown code shows the invalid-code toast and leaves TokenFragment in place. A known
 * code opens HomeFragment with the trip's stops, enqueues the unique TrackingWorker work and
 * starts LocationService. Offline, sending shows a retry view; once online, retrying logs in, and
 * a second HomeActivity then reaches the stops without a code being typed.
 */
package token.fragment

import android.widget.EditText
import androidx.work.WorkManager
import br.com.belvaza.mobile.home.HomeFragment
import br.com.belvaza.mobile.tracking.service.LocationService
import com.awarelog.bluebee.driverapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestApp

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    private val app = TestApp().apply { grantLocation() }

    @After
    fun tearDown() = app.close()

    @Test
    fun `a wrong code shows the message and stays, the trip's code opens home with its stops`() {
        app.online(true)
        val activity = app.start()
        val code = activity.requireViewById<EditText>(R.id.travel_code)

        code.setText("TRIP-0000")
        activity.requireViewById<android.view.View>(R.id.send).performClick()
        app.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.invalid_token_message), ShadowToast.getTextOfLatestToast())
        assertTrue(app.shown(activity) is TokenFragment)

        code.setText("TRIP-1001")
        activity.requireViewById<android.view.View>(R.id.send).performClick()
        app.waitFor { "Central depot" in app.texts(activity) }
        assertTrue(app.shown(activity) is HomeFragment)
        // the current stop's card, then the two stops still ahead
        val texts = app.texts(activity)
        assertTrue(texts.toString(), listOf("Trip", "Events", "Central depot").all { it in texts })
        assertEquals(2, texts.count { it == activity.getString(R.string.location_disabled) })
        // tracking is scheduled and its service started
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("TrackingWorker").get().size)
        // nextStartedService takes the earliest service the activity started, so this fails if any
        // other service was started first.
        assertEquals(LocationService::class.java.name, shadowOf(activity).nextStartedService.component?.className)
    }

    @Test
    fun `offline the screen offers a retry, and once logged in a new start skips to home`() {
        app.online(false)
        val activity = app.start()
        activity.requireViewById<EditText>(R.id.travel_code).setText("TRIP-2002")
        activity.requireViewById<android.view.View>(R.id.send).performClick()
        val retry = activity.requireViewById<android.view.View>(R.id.retry)
        app.waitFor { retry.isShown }

        app.online(true)
        retry.performClick()
        app.waitFor { "Port warehouse" in app.texts(activity) }

        // Same harness and Koin graph, and no code is entered, so seeing the stops shows the login
        // carried over to a new start.
        val again = app.start()
        app.waitFor { "Port warehouse" in app.texts(again) }
        assertTrue(app.shown(again) is HomeFragment)
    }
}
