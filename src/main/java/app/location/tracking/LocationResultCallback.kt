/*
 * Receives either a batch of tracked locations or notice that none were available.
 */
package app.location.tracking

import app.travel.model.location.UserLocation

internal interface LocationResultCallback {

    fun onLocationsReceived(locations: List<UserLocation>)

    fun onLocationUnavailable()

}
