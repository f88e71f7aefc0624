/*
 * Robolectric tests that drive the events tab through TestApp. Each test logs in to the default
 * trip, swipes the home pager to its second page and waits for the empty list. It then fills in
 * the create form and checks what app.server received and what the list, form and detail screens
 * show. sendNewEvent returns the server's login count read before Send, and events waits for a
 * login beyond that count, so the list is read only after the trip refresh that follows a send.
 */
package event.list.ui

import android.Manifest
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.capture.ui.CameraFragment
import app.data.occurrence.OccurrenceRepository
import app.event.ui.CreateEventFragment
import app.result.Result
import app.ui.logging.EventDetailFragment
import br.com.belvaza.mobile.home.HomeActivity
import br.com.belvaza.mobile.home.HomeFragment
import com.awarelog.bluebee.driverapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestApp

@RunWith(RobolectricTestRunner::class)
class EventsTabJobTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own harness and server with
     * empty events and files; tearDown closes it afterwards.
     */
    private val app = TestApp()

    @After
    fun tearDown() = app.close()

    private fun eventsTab(): HomeActivity = app.login().also {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        events(it)
        app.waitFor { it.getString(R.string.no_events) in app.texts(it) }
    }

    /**
     * Swipes to the events tab once the trip tab, shown again, has refreshed the trip: a login,
     * then the trip deleted and stored again, during which no trip is stored.
     */
    private fun events(activity: HomeActivity, loginsBefore: Int = 0) {
        // With the default 0 the initial login already passes this check. A count returned by
        // sendNewEvent makes it wait for the next login: for example, a count of 1 read before
        // Send waits until the server has answered a second login.
        app.waitFor { app.server.logins.get() > loginsBefore }
        // Four rounds of 50 ms real sleep and 50 ms of main-looper time give the background
        // threads and the looper about 200 ms. In that time the refreshed trip can be stored again
        // before the pager is looked up.
        repeat(4) { Thread.sleep(50); app.idle(50) }
        // The pager has no adapter until the home screen has set it up, and the line below needs
        // both the view and its pages present.
        app.waitFor { activity.findViewById<ViewPager2>(R.id.pager)?.adapter != null }
        activity.findViewById<ViewPager2>(R.id.pager)!!.setCurrentItem(1, false)
    }

    /** A new warning event with [description] and [photos] photos from the camera screen, sent. */
    private fun sendNewEvent(activity: HomeActivity, description: String, photos: Int): Int {
        app.tap(activity, activity.getString(R.string.create_occurrence_title))
        app.waitFor { app.shown(activity) is CreateEventFragment }
        activity.requireViewById<android.view.View>(R.id.warning_category).performClick()
        app.idle(100)
        activity.requireViewById<EditText>(R.id.description).setText(description)
        repeat(photos) {
            app.tap(activity, activity.getString(R.string.add_photo))
            app.waitFor { app.shown(activity) is CameraFragment }
            app.tap(activity, activity.getString(R.string.capture))
            app.waitFor { app.shown(activity) is CreateEventFragment }
        }
        // The count is read before Send is tapped, so any login the send triggers counts above it.
        return app.server.logins.get().also { app.tap(activity, activity.getString(R.string.send)) }
    }

    @Test
    fun `a new event with two photos is sent, then listed`() {
        val activity = eventsTab()
        val logins = sendNewEvent(activity, "Flat tyre", photos = 2)
        app.waitFor { app.shown(activity) is HomeFragment }
        events(activity, logins)
        app.waitFor { "Flat tyre" in app.texts(activity) }

        assertEquals(2, app.server.files.size)
        // single() also asserts that exactly one event reached the server; the server builds that
        // event's first comment from the sent description and attachment ids.
        val comment = app.server.events.single().body.getAsJsonArray("comments")[0].asJsonObject
        assertEquals("Flat tyre", comment["comment"].asString)
        assertEquals(app.server.files.keys, comment.getAsJsonArray("attachments").map { it.asString }.toSet())
    }

    @Test
    fun `an event without description is not sent`() {
        val activity = eventsTab()
        sendNewEvent(activity, " ", photos = 0)
        // real time for a request to reach the stand-in, had one been sent
        repeat(10) { Thread.sleep(50); app.idle(50) }
        assertTrue(app.shown(activity) is CreateEventFragment)
        assertTrue(app.server.events.isEmpty())
    }

    @Test
    fun `offline an event is kept and said so, then listed as not sent and opened for editing`() {
        val activity = eventsTab()
        // The app's network callbacks receive onLost, so it sees no connection while the server is
        // still running.
        app.online(false)
        sendNewEvent(activity, "Road closed", photos = 1)
        app.dialog().requireViewById<android.view.View>(R.id.confirm).performClick()
        app.waitFor { app.shown(activity) is HomeFragment }
        assertTrue(app.server.events.isEmpty())

        events(activity)
        app.waitFor { "Road closed" in app.texts(activity) }
        assertTrue(activity.getString(R.string.not_sent) in app.texts(activity))
        app.tap(activity, "Road closed")
        app.waitFor { app.shown(activity) is CreateEventFragment && activity.getString(R.string.see_photos) in app.texts(activity) }
        assertEquals("Road closed", activity.requireViewById<EditText>(R.id.description).text.toString())

        // the gallery shows the kept photo, and removing it leaves none
        app.tap(activity, activity.getString(R.string.see_photos))
        // The gallery's views live in the dialog's own window, not the activity's, so the tap
        // searches from the dialog's decor view.
        app.tap(app.dialog().window!!.decorView, activity.getString(R.string.remove))
        app.waitFor { activity.getString(R.string.no_photos) in app.texts(activity) }
    }

    @Test
    fun `an event the server can't be reached for is kept as not sent`() {
        val activity = eventsTab()
        app.server.stop()
        sendNewEvent(activity, "Road closed", photos = 0)
        app.dialog().requireViewById<android.view.View>(R.id.confirm).performClick()
        app.waitFor { app.shown(activity) is HomeFragment }
        // The repository is read straight from Koin; the cast throws if the fetch did not return a
        // Success.
        val kept = runBlocking { app.get<OccurrenceRepository>().fetchAllOccurrences() } as Result.Success
        assertEquals(listOf("Road closed"), kept.data.map { it.comments.single().comment })
    }

    @Test
    fun `a sent event opens its detail`() {
        val activity = eventsTab()
        val logins = sendNewEvent(activity, "Delivery delayed", photos = 0)
        app.waitFor { app.shown(activity) is HomeFragment }
        events(activity, logins)
        app.waitFor { "Delivery delayed" in app.texts(activity) }
        app.tap(activity, "Delivery delayed")
        app.waitFor { app.shown(activity) is EventDetailFragment && "Delivery delayed" in app.texts(activity) }
        assertTrue(activity.getString(R.string.warning) in app.texts(activity))
    }
}
