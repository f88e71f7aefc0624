/*
 * Holds one location fix with speed, bearing and time, and travelId defaults to null when it is
 * not given.
 */
package app.travel.model.location

data class UserLocation(
	val latitude: Double,
	val longitude: Double,
	val speed: Float,
	val bearing: Float,
	val time: Long,
	val travelId: String? = null
)
