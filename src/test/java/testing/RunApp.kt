package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import br.com.belvaza.mobile.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Runs the app as its host here does: the trip API stand-in on a loopback port, and the app under
 * Robolectric through its Application and HomeActivity, the main looper running its screens for
 * `run.seconds` (10 by default). Each second the screen it shows is drawn to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    @Test
    fun run() {
        // Online first, so the app sees a network before HomeActivity starts.
        val app = TestApp().online(true)
        println("Trip API stand-in at ${app.server.url}")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The run.seconds system property sets the length; it is 10 when unset.
        repeat(Integer.getInteger("run.seconds", 10)) {
            // Each second is ten 100 ms sleeps in real time, each followed by 100 ms of looper
            // time, so background threads and the main looper advance together.
            repeat(10) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The file is overwritten each second, so it holds the last screen drawn.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screen: target/screen.png")
        app.close()
    }
}
