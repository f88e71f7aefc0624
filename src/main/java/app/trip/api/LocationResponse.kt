/*
 * Describes one location returned by the trip service, with coordinates and address parts.
 */
package app.trip.api

data class LocationResponse(
	val id: String?,
	val name: String?,
	val time: String?,
	val lat: Float,
	val lng: Float,
	val street: String?,
	val number: String?,
	val district: String?,
	val city: String?,
	val state: String?,
	val country: String?,
	val status: Boolean
)
