package selsano.view.features.discover.data.dto.response

import jc.c_2

/**
 * Every field is a nullable String that defaults to null, so an absent value stays null instead of
 * failing construction. Dates and the news id are held as raw strings and are never parsed here.
 */
data class DataLayerDto(
    @field:c_2("Author") val author: String? = null,
    @field:c_2("Authortype") val authorType: String? = null,
    @field:c_2("Cat1") val cat1: String? = null,
    @field:c_2("Cat2") val cat2: String? = null,
    @field:c_2("Cat3") val cat3: String? = null,
    @field:c_2("Cat4") val cat4: String? = null,
    @field:c_2("Pagetype") val pageType: String? = null,
    @field:c_2("Subdom") val subDom: String? = null,
    @field:c_2("Tag") val tag: String? = null,
    @field:c_2("Title") val title: String? = null,
    @field:c_2("Url") val url: String? = null,
    @field:c_2("Createddate") val createdDate: String? = null,
    @field:c_2("Editor") val editor: String? = null,
    @field:c_2("Lasteditor") val lastEditor: String? = null,
    @field:c_2("Modifieddate") val modifiedDate: String? = null,
    @field:c_2("Newsid") val newsId: String? = null,
    @field:c_2("Publishdate") val publishDate: String? = null,
    @field:c_2("Newstype") val newsType: String? = null,
)
