/*
 * Pairs the nullable promoted and regular item lists of one search response.
 */
package app.search

data class SearchDataUiModel(
    val promotedItems: List<Any?>?,
    val items: List<Any?>?,
) {

    // count is always reported as 0
    override fun toString(): String {
        return "SearchDataUiModel(count=0, promotedItems=$promotedItems, items=$items)"
    }
}
