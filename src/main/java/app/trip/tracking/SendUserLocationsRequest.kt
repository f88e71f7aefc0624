/*
 * Tracking request body wrapping a batch of user positions.
 */
package app.trip.tracking

data class SendUserLocationsRequest(

        val positions: List<UserLocationRequest>
)
