/*
 * Uploads several files as multipart parts in one POST and returns a Deferred response listing
 * their ids.
 */
package app.trip.files

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadFileService {
    @Multipart
    @POST("/file")
    fun uploadFiles(@Part files: MutableList<MultipartBody.Part>): Deferred<Response<UploadFileResponse>>
}
