package testing

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.work.impl.WorkManagerImpl
import app.network.contract.ConnectionStatus
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import br.com.belvaza.mobile.home.HomeActivity
import br.com.belvaza.mobile.home.HomeFragment
import com.awarelog.bluebee.driverapp.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import stubs.tripapi.TripApiStandIn
import java.time.Duration
import java.util.TimeZone

/**
 * Test harness: the app's own Koin graph (its Application starts it) pointed at a trip API
 * stand-in, and the platform's side of the network (Robolectric announces no network by itself),
 * on a device in the time [zone] when one is given.
 */
class TestApp(val server: TripApiStandIn = TripApiStandIn(), zone: String? = null) {

    /**
     * The JVM default zone is saved before it is replaced, so close can restore it for the tests
     * that follow.
     */
    private val deviceZone = TimeZone.getDefault().also { if (zone != null) TimeZone.setDefault(TimeZone.getTimeZone(zone)) }

    init {
        // The address is set before anything in the app's graph asks for it.
        System.setProperty("trip.api.url", server.url)
    }

    /** The graph the app's Application started; nothing has asked it for the server's address yet. */
    val koin: Koin get() = GlobalContext.get().koin

    inline fun <reified T> get(): T = koin.get()

    /** The system reports the default network as available (true) or lost (false). */
    fun online(available: Boolean) = apply {
        // Resolving ConnectionStatus first registers its network callback; otherwise the loop
        // below would find none to call.
        koin.get<ConnectionStatus>()
        // Network 1 is the default network. TrackingJobTest drops this same id after bringing up
        // network 2.
        val network = ShadowNetwork.newInstance(1)
        shadowOf(koin.get<ConnectivityManager>()).networkCallbacks.forEach {
            if (available) it.onAvailable(network) else it.onLost(network)
        }
    }

    /** HomeActivity launched as the launcher does, past its splash screen. */
    fun start(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { idle(500) }

    /** Started, online and with the location permissions, the driver logs in with [code]. */
    fun login(code: String = "TRIP-1001"): HomeActivity {
        grantLocation()
        online(true)
        val activity = start()
        activity.requireViewById<EditText>(R.id.travel_code).setText(code)
        activity.requireViewById<View>(R.id.send).performClick()
        // Login counts as done once home shows a stop whose text starts with "Rua" or "Avenida".
        waitFor { shown(activity) is HomeFragment && texts(activity).any { it.startsWith("Rua") || it.startsWith("Avenida") } }
        return activity
    }

    fun shown(activity: HomeActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Taps the first shown view whose text is [text], as a touch reaches its clickable view. */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /**
     * Finds the first shown TextView with exactly this text, then climbs to its first clickable
     * ancestor, for example the card it sits in. It throws when no such text is shown.
     */
    fun tap(root: View, text: String) = shownViews(root)
        .filterIsInstance<TextView>().first { it.text.toString() == text }
        .let { view -> generateSequence<View>(view) { it.parent as? View }.first { it.isClickable } }.performClick()

    /** The dialog on screen, once one shows. */
    fun dialog(): Dialog {
        // The latest dialog may be one already dismissed, so this waits until it is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Runs the main looper, letting the network and database threads answer, until [done]. */
    fun waitFor(done: () -> Boolean) {
        // There are 10 seconds of wall-clock time; each round is a 20 ms real sleep followed by 50
        // ms of looper time.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(50)
        }
    }

    /** The texts the activity's window shows (visible views only). */
    fun texts(activity: Activity): List<String> = shownViews(activity.window.decorView)
        .filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /**
     * A hidden view hides its whole subtree, so the subtree is skipped.
     */
    fun shownViews(view: View): Sequence<View> = if (!view.isShown) emptySequence() else
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap { shownViews(it) } ?: emptySequence())

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    fun close() {
        TimeZone.setDefault(deviceZone)
        stopKoin()
        server.stop()
        System.clearProperty("trip.api.url")
        // WorkManager keeps its instance in statics, which outlive Robolectric's application
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Both statics are cleared so the next test's WorkManager starts against its own
            // application.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }
}
