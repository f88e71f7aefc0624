/*
 * Implements LocationTracker on the fused location provider, requesting high-accuracy updates.
 * start registers a provider callback on the calling thread's looper. That callback converts each
 * batch of platform locations into UserLocation values for the caller, or reports unavailability
 * when a batch is null. The provider client is created lazily on first use.
 */
package app.location.tracking

import android.content.Context
import android.os.Looper
import app.travel.model.location.UserLocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

internal class FusedLocationTracker(context: Context) : LocationTracker {

    private val locationProvider: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private var locationCallback: LocationCallback? = null

    /**
     * Both intervals are 60000 ms, so batches come at most once a minute. A new batch also needs
     * at least 100 metres of movement.
     */
    private fun createLocationRequest(): LocationRequest = LocationRequest().apply {
        setInterval(60000L)
        setFastestInterval(60000L)
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        setSmallestDisplacement(100f)
    }

    override fun start(callback: LocationResultCallback) {
        // A callback still registered from an earlier start is removed before it is replaced.
        stop()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                dispatchLocations(locationResult, callback)
            }
        }

        locationProvider.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.myLooper())
    }

    override fun stop() {
        locationCallback?.let { locationProvider.removeLocationUpdates(it) }
    }

    private fun dispatchLocations(result: LocationResult?, callback: LocationResultCallback) {
        // Each location in a non-null batch maps to one UserLocation, in the same order. A null
        // result is reported as unavailable instead.
        if (result != null) {
            callback.onLocationsReceived(
                result.locations.map { location ->
                    UserLocation(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        speed = location.speed,
                        bearing = location.bearing,
                        time = location.time
                    )
                }
            )
        } else {
            callback.onLocationUnavailable()
        }
    }
}
