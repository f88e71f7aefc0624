/*
 * Declares the one action a screen uses to submit an access token.
 */
package auth.travel.viewmodel

interface AccessTokenSender {
    fun sendAccessToken()
}
