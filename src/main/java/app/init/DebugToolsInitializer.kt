/*
 * Loads native libraries and, in builds without crash logging, starts the Flipper debugging client
 * with its plugins.
 */
package app.init

import android.app.Application
import app.mobile.client.main.BuildConfig
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.flipper.plugins.inspector.DescriptorMapping
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.soloader.SoLoader

class DebugToolsInitializer : AppInitializer {
    override fun initialize(application: Application) {
        // SoLoader must be initialized before Flipper, which relies on native code loaded through
        // it.
        SoLoader.init(application, false)

        // Flipper only runs in builds without crash reporting
        if (!BuildConfig.ENABLE_CRASH_LOG) {
            // Even in eligible builds, Flipper starts only when FlipperUtils allows it for this
            // application.
            if (FlipperUtils.shouldEnableFlipper(application)) {
                AndroidFlipperClient.getInstance(application).apply {
                    addPlugin(InspectorFlipperPlugin(application, DescriptorMapping.withDefaults()))
                    addPlugin(j.a.a.b.b.c(application))
                    // Plugins are added before start so the client begins with all of them
                    // registered.
                    start()
                }
            }
        }
    }
}
