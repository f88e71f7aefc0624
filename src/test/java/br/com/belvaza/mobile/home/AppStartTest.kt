/*
 * Boots the app through MainApplication under Robolectric and follows the launch. The debug client
 * must be started, HomeActivity first shows SplashFragment, and 500 ms of main-looper time later
 * it shows the token screen and asks for location permissions. The second test destroys the
 * activity during the splash and checks that the delayed step requests no permissions.
 */
package br.com.belvaza.mobile.home

import android.Manifest
import android.os.Looper
import app.mobile.client.main.MainApplication
import app.splash.SplashFragment
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import token.fragment.TokenFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = TestApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun `the app starts through its Application and moves from the splash to the token screen`() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        // a debug build: the debug tools' client started with both plugins
        val flipper = AndroidFlipperClient.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(flipper.isStarted)
        // Only the last two registered plugins are compared, in order.
        assertEquals(listOf(InspectorFlipperPlugin::class.java, j.a.a.b.b.c::class.java), flipper.plugins.takeLast(2).map { it.javaClass })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(app.shown(activity) is SplashFragment)

        // Advancing the main looper by 500 ms runs the splash's delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(app.shown(activity) is TokenFragment)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        // Compared as sets, so the request may list the two permissions in either order.
        assertEquals(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION), asked.toSet())
    }

    @Test
    fun `an app closed during the splash moves on to nothing`() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // 100 ms falls inside the 500 ms splash, so the activity is torn down before the step
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Null means no permission request was ever made by this activity.
        assertEquals(null, shadowOf(controller.get()).lastRequestedPermission)
    }
}
