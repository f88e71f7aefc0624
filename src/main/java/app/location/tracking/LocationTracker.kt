/*
 * Starts and stops location updates sent to one result callback.
 */
package app.location.tracking

internal interface LocationTracker {

    fun start(callback: LocationResultCallback)

    fun stop()
}
