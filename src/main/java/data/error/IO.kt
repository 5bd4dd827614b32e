package data.error

import app.util.UiUtils

/**
 * Equality compares only the message, which may be null.
 */
data class IO(val message: String?) : UiUtils()
