/*
 * NetworkError case holding the optional response body of a server failure.
 */
package data.error

import okhttp3.ResponseBody

data class ServerError(val errorBody: ResponseBody?) : NetworkError()
