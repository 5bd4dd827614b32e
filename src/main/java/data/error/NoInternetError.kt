/*
 * NetworkError case for missing connectivity, holding an optional message text.
 */
package data.error

data class NoInternetError(val message: String?) : NetworkError()
