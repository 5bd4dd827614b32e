/*
 * Gson model holding the nullable DataSourceContent object of a response.
 */
package selsano.view.features.masterpage.data.dto

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("DataSourceContent")
    val dataSourceContent: DataSourceContentInner?
)
