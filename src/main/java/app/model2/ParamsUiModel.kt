/*
 * Navigation parameters carrying user, content and screen identifiers; only partNumber and
 * duration may be omitted, and they default to null.
 */
package app.model2

import navigation.NavParams
import app.sections.ListFilter

data class ParamsUiModel(
    val userName: String,
    val contentId: String,
    val partNumber: Int? = null,
    val duration: Long? = null,
    val contentType: ListFilter,
    val screenName: String,
) : NavParams
