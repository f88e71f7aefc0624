/*
 * Declares Retrofit endpoints that fetch a location's pickup and delivery products for a trip and
 * post receipt attachments for that location.
 */
package app.trip.products

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductService {
    @GET("/trip/{tripId}/locations/{locationId}/products")
    fun getProducts(@Path("tripId") tripId: String,
                    @Path("locationId") locationId: String): Deferred<Response<ProductsResponse>>

    /**
     * The travelId placeholder is filled from the tripId argument.
     */
    @POST("/trip/{travelId}/locations/{locationId}/receipts")
    fun createReceipt(
            @Path("travelId") tripId: String,
            @Path("locationId") locationId: String,
            @Body request: ProductAttachmentRequest): Deferred<Response<ResponseBody>>
}
