package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Keys are capitalized in the payload; all fields default to null, so callers must handle any
 * missing key.
 */
data class DataSourceDto(

    @JsonName("Contents")
    val contents: List<ContentDto>? = null,

    @JsonName("Id")
    val id: String? = null,

    @JsonName("IxName")
    val ixName: String? = null,

    @JsonName("Name")
    val name: String? = null,

    )
