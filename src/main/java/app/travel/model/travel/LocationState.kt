package app.travel.model.travel

/**
 * Not a data class, so equality is by reference.
 */
class LocationState(
	val locationInformation: Location,
	val processed: Boolean,
	val current: Boolean,
	val remote: Boolean
)
