/*
 * Holds a coordinate pair as Float values, while UserLocation uses Double values.
 */
package app.travel.model.location

data class LocationPoint(
	val latitude: Float,
	val longitude: Float
)
