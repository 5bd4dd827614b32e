package result

/**
 * The outcome of a backend call: the response data, or the error that stopped it.
 */
sealed class ApiResult<out T>

data class Success(val data: Any?) : ApiResult<Any?>()

data class Failure(val error: Throwable) : ApiResult<Nothing>() {
    val throwable: Throwable
        get() = error
}
