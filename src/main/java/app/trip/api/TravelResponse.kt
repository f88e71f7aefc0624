/*
 * Trip login reply: id, token and a nullable list of nullable locations.
 */
package app.trip.api

data class TravelResponse(
	val id: String?,
	val locations: MutableList<LocationResponse?>?,
	val token: String?
)
