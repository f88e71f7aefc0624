/*
 * Pairs a Travel with a token that may be null.
 */
package app.travel.model.travel

data class Authentication(
	val token: String?,
	val travel: Travel
)
