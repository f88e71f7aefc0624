package app.result

/**
 * Either a Success carrying data or a Failure carrying an error; never both.
 */
sealed class Result<out Error, out Data> {

    data class Success<out Data>(val data: Data): Result<Nothing, Data>()

    data class Failure<out Error>(val error: Error): Result<Error, Nothing>() {
        override fun toString(): String = "Error(error=$error)"
    }

    /**
     * Both callbacks return the same instance, so onSuccess and onError can be chained in either
     * order.
     */
    suspend fun onSuccess(action: suspend (Data)-> Unit): Result<Error, Data> {
        if (this is Success) action(data)
        return this
    }

    fun onError(onError: (Error)-> Unit): Result<Error, Data> {
        if (this is Failure) onError(error)
        return this
    }

    /**
     * Converts the result into one value: onSuccess for a Success, orElse for a Failure. Inline,
     * so orElse may return from the calling function.
     */
    inline fun <R> onSuccessConvertToResultOrElse(onSuccess: (Data) -> R, orElse: (Error) -> R): R =
        when (this) {
            is Success -> onSuccess(data)
            is Failure -> orElse(error)
        }

}
