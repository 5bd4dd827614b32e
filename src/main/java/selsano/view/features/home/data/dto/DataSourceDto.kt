/*
 * Gson fills a data source's Id, IxName, Name and Contents from capitalised JSON keys; absent keys
 * stay null.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class DataSourceDto(

    @SerializedName("Contents")
    val contents: List<ContentDto>? = null,

    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("IxName")
    val ixName: String? = null,

    @SerializedName("Name")
    val name: String? = null,

    )
