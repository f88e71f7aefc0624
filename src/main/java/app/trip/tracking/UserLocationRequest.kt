/*
 * One user position: coordinates, speed, angle and a timestamp string.
 */
package app.trip.tracking

data class UserLocationRequest(
    val lat: Double,
    val lng: Double,
    val speed: Double,
    val angle: Double,
    val timestamp: String
)
