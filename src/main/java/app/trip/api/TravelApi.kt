/*
 * Retrofit declaration of the trip login call, which returns a deferred HTTP response.
 */
package app.trip.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TravelApi {
    @POST("/trip/login")
    fun login(@Body body: TokenRequest): Deferred<Response<TravelResponse>>
}
