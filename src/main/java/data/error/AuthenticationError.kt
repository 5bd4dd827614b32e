/*
 * NetworkError case holding the optional response body of an authentication failure.
 */
package data.error

import okhttp3.ResponseBody

data class AuthenticationError(val errorBody: ResponseBody?) : NetworkError()
