/*
 * Turns on Sentry crash reporting, guarded by a build flag.
 */
package app.init

import android.app.Application
import app.mobile.client.main.BuildConfig
import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory

class CrashReportInitializer : AppInitializer {

    override fun initialize(application: Application) {
        // When ENABLE_CRASH_LOG is false, initialize does nothing and no crashes are reported.
        if(BuildConfig.ENABLE_CRASH_LOG) {
            Sentry.init(
                "https://<public-key>@sentry.io/<project-id>",
                AndroidSentryClientFactory(application)
            )
        }
    }

}
