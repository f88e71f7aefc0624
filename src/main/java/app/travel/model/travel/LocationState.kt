/*
 * Wraps a Location with processed, current and remote flags that are kept apart from the
 * Location's own flags.
 */
package app.travel.model.travel

class LocationState(
	val location: Location,
	val isProcessed: Boolean,
	val isCurrent: Boolean,
	val isRemote: Boolean
)
