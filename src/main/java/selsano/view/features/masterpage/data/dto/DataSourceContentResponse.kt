/*
 * Top-level Gson model whose nullable data field holds Data, then DataSourceContentInner.
 */
package selsano.view.features.masterpage.data.dto

import com.google.gson.annotations.SerializedName

data class DataSourceContentResponse(
    @SerializedName("data")
    val data: Data?
)
