package app.travel.model.location

/**
 * Float coordinates, unlike UserLocation, which uses Double.
 */
data class LocationPoint(
	val lat: Float,
	val long: Float
)
