/*
 * Declares BaseUrlProvider, whose single method returns the base URL string for requests.
 */
package app.network

interface BaseUrlProvider {
    fun getBaseUrl(): String
}
