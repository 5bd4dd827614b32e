/*
 * Holds a question's id, title and its ChoiceDto options, all of them nullable.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class QuestionDto(
    @SerializedName("Choices") val choices: List<ChoiceDto>? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Title") val title: String? = null
)
