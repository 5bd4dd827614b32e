package search

import navigation.NavParams

/**
 * A content search: the text q, the container types to search in (comma-separated, null for all),
 * and the screen that asks, for the request's loading and error reports.
 */
data class SearchParams(
    val q: String,
    val containerTypes: String?,
    val screenName: String
) : NavParams
