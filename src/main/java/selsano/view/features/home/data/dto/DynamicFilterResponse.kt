package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Both this wrapper and its data may be null; check both levels.
 */
data class DynamicFilterResponse(
    @JsonName("data")
    val data: DynamicFilterDataDto? = null,
)
