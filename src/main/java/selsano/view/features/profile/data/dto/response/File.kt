package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * All four fields are nullable, so a File can lack a url or metadata.
 */
data class File(
    @JsonName("ContentType") val contentType: String?,
    @JsonName("FileName") val fileName: String?,
    @JsonName("Metadata") val metadata: Metadata?,
    @JsonName("Url") val url: String?
)
