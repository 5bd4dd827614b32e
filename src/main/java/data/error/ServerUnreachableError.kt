/*
 * NetworkError case for an unreachable server, with an optional message.
 */
package data.error

data class ServerUnreachableError(val message: String?) : NetworkError()
