/*
 * Removes one content item for the current user through the home data source and reports the
 * result. On a confirmed removal it drops the item from owner.filterState and sends a
 * ContentSuccess; otherwise it sends a ContentError. The optional callback is told in each case.
 */
package app.feed2

import app.home.api.HomeRemoteDataSource
import app.model2.ParamsUiModel
import app.model2.UserUpdateContentUiModel
import result.Failure
import result.Success
import app.sections.ListFilter
import selsano.view.common.components.feature.ContentActions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContentStatusCoroutine(
    private val owner: BaseContentViewModel,
    private val contentId: String,
    private val kind: ListFilter,
    private val sourceName: String,
    private val callback: ContentActions?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The remove use case (tracker) wraps the home data source.
        val userId = owner.repository.userId()
        val params = ParamsUiModel(userName = userId, contentId = contentId, contentType = kind, screenName = sourceName)
        // tracker.value must be a HomeRemoteDataSource or this cast throws.
        val result = (owner.tracker.value as HomeRemoteDataSource).removeUserContent(params, owner.state, false)

        when (result) {
            is Success -> {
                val data = (result.data as UserUpdateContentUiModel?)?.data?.result
                // Only an explicit true counts; false or missing data takes the error branch.
                if (data == true) {

                    // The callback runs first, then the list changes, then owner is notified.
                    callback?.primaryAction()
                    owner.filterState.removeItem(kind, contentId)
                    owner.onRemoveContentResult(ContentSuccess(
                        id = contentId,
                        contentType = kind,
                        viewState = callback,
                        screenName = sourceName
                    ))
                } else {
                    callback?.tertiaryAction()
                    owner.onRemoveContentResult(ContentError(
                        contentType = kind,
                        id = contentId
                    ))
                }
            }
            is Failure -> {
                // Here the event is sent before tertiaryAction, the reverse of the branch above.
                owner.onRemoveContentResult(ContentError(
                    contentType = kind,
                    id = contentId
                ))
                callback?.tertiaryAction()
            }
            // No answer leaves the list and the card as they are.
            null -> Unit
        }
    }
}
