/*
 * Request body carrying the login sent to the trip login endpoint.
 */
package app.trip.api

data class TokenRequest(
    val login: String
)
