/*
 * Holds a travel's id and its list of stops, which is mutable and can be changed in place.
 */
package app.travel.model.travel

data class Travel(
	val id: String,
	val locations: MutableList<Location>
)
