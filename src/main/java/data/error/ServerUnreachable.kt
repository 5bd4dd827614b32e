package data.error

import app.util.UiUtils

/**
 * Carries only a message; two instances with null messages compare equal.
 */
data class ServerUnreachable(val message: String?) : UiUtils()
