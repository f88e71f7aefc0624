/*
 * Drives the trip tab end to end through TestApp under Robolectric: log in, then tap, press back
 * or turn the pager. Each step checks which fragment the activity shows, which intent was started,
 * the stored Authorization preference and the state of the TrackingWorker unique work. TestApp
 * holds a fake server whose trips and tokens a test changes between steps to provoke refreshes and
 * 401s. Each test closes the app afterwards.
 */
package app.travel.ui

import android.content.Intent
import android.content.SharedPreferences
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.product.validate.ValidateProductFragment
import br.com.belvaza.mobile.home.HomeFragment
import com.awarelog.bluebee.driverapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import token.fragment.TokenFragment

@RunWith(RobolectricTestRunner::class)
class TripTabJobTest {

    // a device east of UTC, where the stops' morning times (UTC) fall in the afternoon
    private val app = TestApp(zone = "Asia/Tokyo")

    @After
    fun tearDown() = app.close()

    /**
     * True when every work info under that unique name is cancelled; `all` on an empty list is
     * also true.
     */
    private fun trackingCancelled() = WorkManager.getInstance(app.koin.get()).getWorkInfosForUniqueWork("TrackingWorker")
        .get().all { it.state == WorkInfo.State.CANCELLED }

    @Test
    fun `a stop's map opens a map app at its point`() {
        val activity = app.login()
        // The stop time is shown as local wall time in the form "yyyy-MM-dd HH:mm".
        assertTrue("2026-12-14 17:00" in app.texts(activity))
        app.tap(activity, "Map")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The geo URI carries the point both as the location and as the query.
        assertEquals("geo:-23.5505,-46.6333?q=-23.5505,-46.6333", intent.dataString)

        // with no map app installed, nothing opens and the trip tab stays
        shadowOf(activity.application).checkActivities(true)
        // With checkActivities(true), Robolectric throws when nothing resolves the intent, so this
        // tap passes only if the app handles that case itself.
        app.tap(activity, "Map")
        assertTrue(app.shown(activity) is HomeFragment)
    }

    @Test
    fun `the current stop opens its products, and the trip tab is back when they close`() {
        val activity = app.login()
        app.tap(activity, "Open stop")
        // The wait holds until the product screen has loaded this stop's items, not only until the
        // fragment is shown.
        app.waitFor { app.shown(activity) is ValidateProductFragment && "Boxes of tiles" in app.texts(activity) }

        activity.onBackPressed()
        // Back returns to the pager, and the stop list is shown again.
        app.waitFor { app.shown(activity) is HomeFragment && "Central depot" in app.texts(activity) }
    }

    @Test
    fun `finishing the trip clears it, stops tracking and returns to the token screen`() {
        val activity = app.login()
        // The button is found by its string resource text.
        app.tap(activity, activity.getString(R.string.finish_trip))
        app.waitFor { app.shown(activity) is TokenFragment }
        assertEquals(null, app.get<SharedPreferences>().getString("Authorization", null))
        assertTrue(trackingCancelled())
    }

    @Test
    fun `a refresh that finds the stops changed tells the driver in a dialog`() {
        app.login()
        (app.server.trips[0].stops as MutableList).removeAt(2)

        // A second start refreshes the stored trip against the server, which now has one stop
        // fewer, and the mismatch brings up the dialog.
        val again = app.start()
        val dialog = app.dialog()
        // The acknowledgement button dismisses the dialog.
        dialog.requireViewById<android.view.View>(R.id.button_acknowledgement).performClick()
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun `a 401 from the server logs the driver out`() {
        val activity = app.login()
        // From here the server answers the stored token with 401.
        app.server.revokeTokens()
        // Moving to the second page makes a request that meets the 401.
        activity.findViewById<ViewPager2>(R.id.pager)!!.setCurrentItem(1, false)
        app.waitFor { app.shown(activity) is TokenFragment }
        app.waitFor { trackingCancelled() }
        assertEquals(null, app.get<SharedPreferences>().getString("Authorization", null))
        // the token screen finds no stored trip to go back to
        app.idle(500)
        assertTrue(app.shown(activity) is TokenFragment)
    }
}
