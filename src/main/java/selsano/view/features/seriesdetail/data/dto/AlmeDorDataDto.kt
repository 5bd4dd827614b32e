package selsano.view.features.seriesdetail.data.dto

/**
 * One content of the almedor answer (AlmeDorResponse.data): its id and address.
 */
data class AlmeDorDataDto(
    val id: String? = null,
    val url: String? = null
)
