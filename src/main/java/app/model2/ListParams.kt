/*
 * Carries navigation arguments for a content list screen as NavParams, defaulting to the latest
 * series sorted new to old, paged from skip 0 with top 10.
 */
package app.model2

import app.content.ListType
import app.content.SearchCategory
import app.content.SortOrder
import navigation.NavParams

data class ListParams(
    val showUrl: String,
    val dynamicFilterType: DynamicFilterType,
    val showType: SearchCategory? = SearchCategory.SERIES,
    val publishType: ListType = ListType.LATEST,
    val orderType: SortOrder = SortOrder.NEW_TO_OLD,
    val seasonNumber: Int? = null,
    val skip: Int = 0,
    val top: Int = 10,
    val screenName: String
) : NavParams
