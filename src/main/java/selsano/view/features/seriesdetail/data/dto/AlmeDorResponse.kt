/*
 * Holds an optional list of AlmeDorDataDto items, which is null unless one is supplied.
 */
package selsano.view.features.seriesdetail.data.dto

data class AlmeDorResponse(
    val data: List<AlmeDorDataDto>? = null
)
