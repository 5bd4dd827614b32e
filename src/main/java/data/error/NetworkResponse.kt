package data.error

/**
 * What a data source's call gives back (DataLayerHelper.fetchEndpointData): the body of a 2xx
 * response, or the error the call ended in.
 */
sealed class NetworkResponse

/** The body may be null when the server sent none. */
data class NetworkSuccessResponse(val body: Any?) : NetworkResponse()

data class NetworkErrorResponse(val error: NetworkError) : NetworkResponse()

/**
 * Why a call failed: ServerError or AuthenticationError for an error status (the body is kept),
 * NoInternetError, ServerUnreachableError or IoError when no response came.
 */
sealed class NetworkError
