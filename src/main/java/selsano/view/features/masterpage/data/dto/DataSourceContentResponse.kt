package selsano.view.features.masterpage.data.dto

import jc.c_2

/**
 * Outer wrapper; data may be null, so nested access must be null-safe.
 */
data class DataSourceContentResponse(
    @c_2("data")
    val data: Data?
)
