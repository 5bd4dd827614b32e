/*
 * Holds tracking metadata for one discover item as parsed by Gson: author, category levels, page
 * type, editors, dates and news id. Every value stays a raw string, dates included, so any parsing
 * or formatting has to happen in whatever code reads it.
 */
package selsano.view.features.discover.data.dto.response

import com.google.gson.annotations.SerializedName

data class DataLayerDto(
    @field:SerializedName("Author") val author: String? = null,
    @field:SerializedName("Authortype") val authorType: String? = null,
    @field:SerializedName("Cat1") val cat1: String? = null,
    @field:SerializedName("Cat2") val cat2: String? = null,
    @field:SerializedName("Cat3") val cat3: String? = null,
    @field:SerializedName("Cat4") val cat4: String? = null,
    @field:SerializedName("Pagetype") val pageType: String? = null,
    @field:SerializedName("Subdom") val subDom: String? = null,
    @field:SerializedName("Tag") val tag: String? = null,
    @field:SerializedName("Title") val title: String? = null,
    @field:SerializedName("Url") val url: String? = null,
    @field:SerializedName("Createddate") val createdDate: String? = null,
    @field:SerializedName("Editor") val editor: String? = null,
    @field:SerializedName("Lasteditor") val lastEditor: String? = null,
    @field:SerializedName("Modifieddate") val modifiedDate: String? = null,
    @field:SerializedName("Newsid") val newsId: String? = null,
    @field:SerializedName("Publishdate") val publishDate: String? = null,
    @field:SerializedName("Newstype") val newsType: String? = null,
)
