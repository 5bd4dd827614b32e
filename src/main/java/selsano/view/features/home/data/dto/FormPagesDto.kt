/*
 * One form page as Gson reads it: an Id, a Title and its list of QuestionDto entries.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class FormPagesDto(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Questions") val questions: List<QuestionDto>? = null,
    @SerializedName("Title") val title: String? = null,
)
