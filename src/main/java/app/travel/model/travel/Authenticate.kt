package app.travel.model.travel

/**
 * Pairs the token with the travel it authenticates.
 */
data class Authenticate(
	val authenticateToken: String,
	val travel: Travel
)
