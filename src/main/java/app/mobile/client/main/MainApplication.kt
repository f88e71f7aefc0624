package app.mobile.client.main

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import coil.Coil
import coil.ImageLoader
import app.init.CoreInitializer
import app.init.CrashReportInitializer
import app.init.DebugToolsInitializer

/**
 * The app's process: crash reporting first, so later start-up failures are caught, then the debug
 * tools, then Koin, before any screen, service or worker asks it for anything. The build merges
 * no library manifests, so WorkManager and Coil are set up here rather than by their providers.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The order of this list is the start-up order. Moving crash reporting later leaves
        // earlier failures unreported.
        listOf(CrashReportInitializer(), DebugToolsInitializer(), CoreInitializer()).forEach {
            it.initialize(this)
        }
        // This must run before any WorkManager.getInstance call. Calling initialize a second time
        // throws.
        WorkManager.initialize(this, Configuration.Builder().build())
        Coil.setDefaultImageLoader { ImageLoader(this) }
    }
}
