/*
 * Gson model mapping the nullable Contents array to a list of ContentDto.
 */
package selsano.view.features.masterpage.data.dto

import com.google.gson.annotations.SerializedName
import selsano.view.features.home.data.dto.ContentDto

data class DataSourceContentInner(
    @SerializedName("Contents")
    val contents: List<ContentDto>?
)
