/*
 * Turns deferred Retrofit responses into Result values. Both public methods await the call on the
 * IO dispatcher. A successful response becomes Success with its body. An HTTP error or an
 * IOException becomes Failure carrying a NetworkError. Only the authenticated path treats a 401
 * specially: it sends the RefreshSignal and fails with a fixed "Invalid token" error. Exceptions
 * other than IOException propagate to the caller.
 */
package app.network

import app.core.RefreshSignal
import app.core.log.Logger
import app.result.Result
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class RequestWebServiceImpl(
    private val authenticateUser: RefreshSignal,
    private val logger: Logger
) : RequestWebService {

    /**
     * A network timeout, for example, is caught below and returns Failure(NetworkError(0,
     * message)) after being logged.
     */
    override suspend fun <T> executeAuthenticatedRequest(request: Deferred<Response<T>>): Result<NetworkError, T> {
        return try {
            val response = executeRequestToRemote(request)
            createResultFromResponse(response, true)
        } catch (e: IOException) {
            logError(e)
            createErrorFromException(e)
        }
    }

    /**
     * Passes false, so a 401 here is an ordinary failure and sends no signal.
     */
    override suspend fun <T> executeRequest(request: Deferred<Response<T>>): Result<NetworkError, T> {
        return try {
            val response = executeRequestToRemote(request)
            createResultFromResponse(response, false)
        } catch (e: IOException) {
            logError(e)
            createErrorFromException(e)
        }
    }

    private suspend fun <T> executeRequestToRemote(request: Deferred<Response<T>>): Response<T> {
        return withContext(Dispatchers.IO) {
            // await rethrows the deferred call's exception, so an IOException reaches the catch in
            // the public methods.
            request.await()
        }
    }

    private fun <T> createSuccessResult(response: Response<T>): Result<NetworkError, T> {
        return Result.Success(response.body() as T)
    }

    private suspend fun <T> createResultFromResponse(
        response: Response<T>,
        retryOnUnauthorized: Boolean
    ): Result<NetworkError, T> {
        return if (response.isSuccessful) {
            createSuccessResult(response)
        } else if (retryOnUnauthorized && response.code() == 401) {
            createLogoutUserResult()
        } else {
            createErrorFromResponse(response)
        }
    }

    private fun logError(e: IOException) {
        logger.logError(e, "Execute request failed on RequestWebServiceImpl ${e.localizedMessage}")
    }

    // An unauthorized answer to an authenticated request signals the user to re-authenticate.
    private suspend fun <T> createLogoutUserResult(): Result<NetworkError, T> {
        val failure = Result.Failure(createNetworkError(401, "Invalid token"))
        // Runs on every 401 of an authenticated request, before the Failure is returned to the
        // caller.
        authenticateUser.sendSignal()
        return failure
    }

    private fun <T> createErrorFromResponse(response: Response<T>): Result<NetworkError, T> {
        val code: Int = response.code()
        // Reads the error body as text; a missing body yields an empty message rather than null.
        val message: String = response.errorBody()?.string().orEmpty()
        val error = createNetworkError(code, message)
        return Result.Failure(error)
    }

    private fun <T> createErrorFromException(e: IOException): Result<NetworkError, T> {
        // Code 0 marks a failure with no HTTP response; a null exception message becomes an empty
        // string.
        val error = createNetworkError(0, e.localizedMessage.orEmpty())
        return Result.Failure(error)
    }

    private fun createNetworkError(httpCode: Int, message: String): NetworkError {
        return NetworkError(httpCode, message)
    }
}
