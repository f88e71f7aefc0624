/*
 * Defines one suspending call that stores a token, which may be null.
 */
package app.data.auth

interface TokenSource {
    suspend fun saveToken(token: String?)
}
