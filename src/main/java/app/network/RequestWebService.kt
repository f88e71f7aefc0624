/*
 * Declares two suspending methods that await a Retrofit call and wrap its outcome in Result.
 */
package app.network

import app.result.Result
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface RequestWebService {

    /**
     * Implementations may treat an unauthorized answer specially here; RequestWebServiceImpl
     * signals re-authentication.
     */
    suspend fun <T> executeAuthenticatedRequest(request: Deferred<Response<T>>): Result<NetworkError, T>

    suspend fun <T> executeRequest(request: Deferred<Response<T>>): Result<NetworkError, T>
}
