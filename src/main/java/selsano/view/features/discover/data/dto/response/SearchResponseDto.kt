package selsano.view.features.discover.data.dto.response

import json.JsonName

/**
 * The whole payload sits under the "data" key and may be null.
 */
data class SearchResponseDto(
    @field:JsonName("data") val data: SearchDataDto?,
)
