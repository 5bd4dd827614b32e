/*
 * NetworkError case for an input/output failure, holding an optional message.
 */
package data.error

data class IoError(val message: String?) : NetworkError()
