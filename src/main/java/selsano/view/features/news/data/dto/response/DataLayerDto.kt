package selsano.view.features.news.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so any subset can be supplied. Dates stay
 * raw strings and nothing here parses them. The key casing (e.g. "Createddate") lives only in the
 * SerializedName values.
 */
data class DataLayerDto(
    @SerializedName("Author") val author: String? = null,
    @SerializedName("Authortype") val authorType: String? = null,
    @SerializedName("Cat1") val cat1: String? = null,
    @SerializedName("Cat2") val cat2: String? = null,
    @SerializedName("Cat3") val cat3: String? = null,
    @SerializedName("Cat4") val cat4: String? = null,
    @SerializedName("Pagetype") val pageType: String? = null,
    @SerializedName("Subdom") val subDom: String? = null,
    @SerializedName("Tag") val tag: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("Createddate") val createdDate: String? = null,
    @SerializedName("Editor") val editor: String? = null,
    @SerializedName("Lasteditor") val lastEditor: String? = null,
    @SerializedName("Modifieddate") val modifiedDate: String? = null,
    @SerializedName("Newsid") val newsId: String? = null,
    @SerializedName("Publishdate") val publishDate: String? = null,
    @SerializedName("Newstype") val newsType: String? = null,
)
