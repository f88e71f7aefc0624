/*
 * Holds an HTTP status code and message; RequestWebServiceImpl uses code 0 for IOException
 * failures.
 */
package app.network

data class NetworkError(val httpCode: Int, val message:String)
