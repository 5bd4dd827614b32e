package selsano.view.features.photogallery.data.dto.response

import androidx.annotation.Keep
import json.JsonName

/**
 * Keep preserves names for the JSON mapping. Every key is optional and defaults to null, and dates
 * stay unparsed strings.
 */
@Keep
data class DataLayerDto(
    @JsonName("Author") val author: String? = null,
    @JsonName("Authortype") val authorType: String? = null,
    @JsonName("Cat1") val cat1: String? = null,
    @JsonName("Cat2") val cat2: String? = null,
    @JsonName("Cat3") val cat3: String? = null,
    @JsonName("Cat4") val cat4: String? = null,
    @JsonName("Pagetype") val pageType: String? = null,
    @JsonName("Subdom") val subDom: String? = null,
    @JsonName("Tag") val tag: String? = null,
    @JsonName("Title") val title: String? = null,
    @JsonName("Url") val url: String? = null,
    @JsonName("Createddate") val createdDate: String? = null,
    @JsonName("Editor") val editor: String? = null,
    @JsonName("Lasteditor") val lastEditor: String? = null,
    @JsonName("Modifieddate") val modifiedDate: String? = null,
    @JsonName("Newsid") val newsId: String? = null,
    @JsonName("Publishdate") val publishDate: String? = null,
    @JsonName("Newstype") val newsType: String? = null,
)
