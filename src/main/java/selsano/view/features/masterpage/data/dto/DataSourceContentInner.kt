package selsano.view.features.masterpage.data.dto

import jc.c_2
import selsano.view.features.home.data.dto.ContentDto

/**
 * contents may be null, which is distinct from an empty list.
 */
data class DataSourceContentInner(
    @c_2("Contents")
    val contents: List<ContentDto>?
)
