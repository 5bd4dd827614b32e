package app.model2

/**
 * A content's logo: only its image URL, which may be null.
 */
data class ContentInfoDto(
    val url: String?
)
