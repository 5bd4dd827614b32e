package selsano.view.features.home.data.dto

import json.JsonName

/**
 * Choices, Id and Title are all optional; null choices differ from empty.
 */
data class QuestionDto(
    @JsonName("Choices") val choices: List<ChoiceDto>? = null,
    @JsonName("Id") val id: String? = null,
    @JsonName("Title") val title: String? = null
)
