/*
 * Holds one discover search result as received fields, plus fixed sort and category defaults, a
 * top of 5 and three mutable item lists. The hand-written equals, hashCode and toString cover
 * these body properties, which a data class's generated members leave out because they sit outside
 * the constructor. hashCode also keeps slots for selectedCategory, skip and genre, which have no
 * property here, and toString prints them with fixed values.
 */
package app.search

import app.content.SearchCategory
import app.content.SortOption

data class DiscoverUiModel(
    val url: String?,
    val title: String?,
    val description: String?,
    val id: String?,
    val contentType: String?,
    val selfPath: String?,
    val genres: ArrayList<Any>?,
    val files: ArrayList<Any>?,
    val dataLayer: DataLayerUiModel?,
    val contentPremium: Boolean?,
) {
    /**
     * Both defaults are the same for every instance, so they add the same amount to every hash and
     * never make equals fail.
     */
    val selectedSortType: SortOption = SortOption.CREATE_DATE_ASC
    val selectedType: SearchCategory = SearchCategory.SERIES


    val top = 5

    /**
     * These lists are compared by content in equals and hashCode, so adding items changes the
     * hash; a model changed after it was stored in a hash set or used as a map key is no longer
     * found there.
     */
    val items: MutableList<Any?> = mutableListOf()
    val mappingItems: MutableList<Any?> = mutableListOf()


    val genreMappingItems: MutableList<Any?> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverUiModel) return false
        return url == other.url && title == other.title && description == other.description &&
            id == other.id && contentType == other.contentType && selfPath == other.selfPath &&
            genres == other.genres && files == other.files && dataLayer == other.dataLayer &&
            selectedSortType == other.selectedSortType && selectedType == other.selectedType &&
            top == other.top && items == other.items && mappingItems == other.mappingItems &&
            genreMappingItems == other.genreMappingItems && contentPremium == other.contentPremium
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (contentType?.hashCode() ?: 0)
        result = result * 31 + (selfPath?.hashCode() ?: 0)
        result = result * 31 + (genres?.hashCode() ?: 0)
        result = result * 31 + (files?.hashCode() ?: 0)
        result = result * 31 + (dataLayer?.hashCode() ?: 0)
        // Each bare multiply by 31 that follows adds nothing, so it acts as a slot whose value
        // counts as 0: a running result r becomes 31r before the next field is added, just as a
        // null field would give.
        result = result * 31 + selectedSortType.hashCode()
        // selected category is always null
        result = result * 31
        result = result * 31 + selectedType.hashCode()
        // skip is always 0
        result = result * 31
        result = result * 31 + top
        result = result * 31 + items.hashCode()
        result = result * 31 + mappingItems.hashCode()
        // genre is always null
        result = result * 31
        result = result * 31 + genreMappingItems.hashCode()
        result = result * 31 + (contentPremium?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints selectedCategory and genre as null and skip as 0, matching the empty slots in
     * hashCode.
     */
    override fun toString(): String {
        return "DiscoverUiModel(url=$url, title=$title, description=$description, id=$id, " +
            "contentType=$contentType, selfPath=$selfPath, genres=$genres, files=$files, " +
            "dataLayer=$dataLayer, selectedSortType=$selectedSortType, selectedCategory=null, " +
            "selectedType=$selectedType, skip=0, top=$top, items=$items, mappingItems=$mappingItems, " +
            "genre=null, genreMappingItems=$genreMappingItems, isContentPremium=$contentPremium)"
    }
}
