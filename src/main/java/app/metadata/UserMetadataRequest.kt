package app.metadata

/**
 * One user metadata value to add or delete for the user with externalId; sent as the request body.
 */
data class UserMetadataRequest(
    val externalId: String?,
    val contentId: String?,
    val type: String?,
    val value: String?,
    val action: MetadataAction
) : navigation.NavParams
