package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Dates, ids and types are all kept as raw strings and are never parsed here, so callers must
 * convert values such as createdDate or newsId themselves. JSON keys differ from property names,
 * for example "Cat1" maps to category1.
 */
data class DataLayerDto(
    @field:JsonName("Author")
    val author: String? = null,
    @field:JsonName("Authortype")
    val authorType: String? = null,
    @field:JsonName("Cat1")
    val category1: String? = null,
    @field:JsonName("Cat2")
    val category2: String? = null,
    @field:JsonName("Cat3")
    val category3: String? = null,
    @field:JsonName("Cat4")
    val category4: String? = null,
    @field:JsonName("Pagetype")
    val pageType: String? = null,
    @field:JsonName("Subdom")
    val subDom: String? = null,
    @field:JsonName("Tag")
    val tag: String? = null,
    @field:JsonName("Title")
    val title: String? = null,
    @field:JsonName("Url")
    val url: String? = null,
    @field:JsonName("Createddate")
    val createdDate: String? = null,
    @field:JsonName("Editor")
    val editor: String? = null,
    @field:JsonName("Lasteditor")
    val lastEditor: String? = null,
    @field:JsonName("Modifieddate")
    val modifiedDate: String? = null,
    @field:JsonName("Newsid")
    val newsId: String? = null,
    @field:JsonName("Publishdate")
    val publishDate: String? = null,
    @field:JsonName("Newstype")
    val newsType: String? = null,
    @field:JsonName("WebId")
    val webId: String? = null
)
