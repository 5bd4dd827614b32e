package data.error

import app.util.UiUtils

/**
 * A separate type from IO so callers can branch on offline cases.
 */
data class NoInternet(val message: String?) : UiUtils()
