/*
 * Event for a successful add or remove: the item id, its ListFilter, optional ResultUiModel data
 * defaulting to null, the card's ContentActions and the screen name.
 */
package app.feed2

import a.AppUtils
import app.model2.ResultUiModel
import app.sections.ListFilter
import selsano.view.common.components.feature.ContentActions

data class ContentSuccess(val id: String,
                          val contentType: ListFilter,
                          val data: ResultUiModel? = null,
                          val viewState: ContentActions?,
                          val screenName: String) :
    AppUtils() {

    /**
     * The text uses the labels Success and userContentType instead of the class and property
     * names.
     */
    override fun toString(): String =
        "Success(id=$id, userContentType=$contentType, data=$data, viewState=$viewState, screenName=$screenName)"
}
