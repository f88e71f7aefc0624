/*
 * Registers location services. A single NotificationManager is shared, while each request for a
 * notifier or a tracker builds a new one.
 */
package app.di.location

import android.app.NotificationManager
import android.content.Context
import app.location.notification.LocationNotifier
import app.location.tracking.FusedLocationTracker
import app.location.tracking.LocationTracker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the tracking service uses: the device's location updates and its notification.
 */
val locationModule = module {
    single { androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    factory { LocationNotifier(androidContext(), get()) }
    // Callers ask for the LocationTracker interface and receive the fused implementation.
    factory<LocationTracker> { FusedLocationTracker(androidContext()) }
}
