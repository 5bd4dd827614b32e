package app.repository

/**
 * The user whose metadata is read, by the external id the push SDK gives it.
 */
data class ExternalId(val id: String)
