package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Questions may be null; an absent list is not the same as an empty page.
 */
data class FormPagesDto(
    @JsonName("Id") val id: String? = null,
    @JsonName("Questions") val questions: List<QuestionDto>? = null,
    @JsonName("Title") val title: String? = null,
)
