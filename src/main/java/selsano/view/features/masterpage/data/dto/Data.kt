package selsano.view.features.masterpage.data.dto

import jc.c_2

/**
 * dataSourceContent is nullable, so callers must handle its absence.
 */
data class Data(
    @c_2("DataSourceContent")
    val dataSourceContent: DataSourceContentInner?
)
