/*
 * Holds author, category, title, URL, date and id values read from JSON under keys such as "Cat1"
 * or "Newsid". Every value is a nullable String, and a key missing from the JSON leaves its field
 * null.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Dates such as createdDate and publishDate arrive as unparsed strings, so any conversion happens
 * wherever this object is read. Kotlin names like category1 differ from their JSON keys, and
 * renaming a property keeps the same mapping as long as its SerializedName stays unchanged.
 */
data class DataLayerDto(
    @field:SerializedName("Author")
    val author: String? = null,
    @field:SerializedName("Authortype")
    val authorType: String? = null,
    @field:SerializedName("Cat1")
    val category1: String? = null,
    @field:SerializedName("Cat2")
    val category2: String? = null,
    @field:SerializedName("Cat3")
    val category3: String? = null,
    @field:SerializedName("Cat4")
    val category4: String? = null,
    @field:SerializedName("Pagetype")
    val pageType: String? = null,
    @field:SerializedName("Subdom")
    val subDom: String? = null,
    @field:SerializedName("Tag")
    val tag: String? = null,
    @field:SerializedName("Title")
    val title: String? = null,
    @field:SerializedName("Url")
    val url: String? = null,
    @field:SerializedName("Createddate")
    val createdDate: String? = null,
    @field:SerializedName("Editor")
    val editor: String? = null,
    @field:SerializedName("Lasteditor")
    val lastEditor: String? = null,
    @field:SerializedName("Modifieddate")
    val modifiedDate: String? = null,
    @field:SerializedName("Newsid")
    val newsId: String? = null,
    @field:SerializedName("Publishdate")
    val publishDate: String? = null,
    @field:SerializedName("Newstype")
    val newsType: String? = null,
    @field:SerializedName("WebId")
    val webId: String? = null
)
