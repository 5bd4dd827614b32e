package request

import app.content.SortOrder
import navigation.NavParams

/**
 * The short-video clips under the content at selfPath, as the dynamic-filter endpoint is asked for
 * them: in sort order, the first top of them, with the user's meta lists named by metaKeys and the
 * provider's id.
 */
data class DynamicFilterRequest(
    val selfPath: String,
    val sort: SortOrder,
    val screenName: String,
    val providerId: String?,
    val metaKeys: List<String>,
    val top: Int = 100
) : NavParams
