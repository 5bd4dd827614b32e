package app.feed2

import app.model2.RemoveContentParamsUiModel
import result.Failure
import result.Success
import app.sections.ListFilter
import selsano.view.common.components.feature.ContentActions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes one content item for the current user and reports the outcome through callback and
 * owner.
 */
class ContentStatusCoroutine(
    private val owner: BaseContentViewModel,
    private val contentId: String,
    private val kind: ListFilter,
    private val sourceName: String,
    private val callback: ContentActions?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val controller = owner.removeContentUseCase
        val state = owner.repository.userId()
        val params = RemoveContentParamsUiModel(state, contentId, kind, sourceName)
        val contentUiModel = controller.repository.removeUserContent(params, owner.loadingState(), false)

        when (contentUiModel) {
            is Success -> {
                val data = contentUiModel.value?.data?.isSuccess
                // A null response, data or isSuccess counts as not successful.
                if (data == true) {

                    callback?.primaryAction()
                    // The local list is pruned only after the server confirms, and before success
                    // is emitted.
                    owner.filterState.removeItem(kind, contentId)
                    owner.onRemoveContentResult(ContentSuccess(
                        id = contentId,
                        contentType = kind,
                        viewState = callback,
                        screenName = sourceName
                    ))
                } else {
                    // An unsuccessful response is emitted as state, while a Failure below is sent
                    // as a one-off event.
                    callback?.tertiaryAction()
                    owner.onRemoveContentResult(ContentError(
                        contentType = kind,
                        id = contentId
                    ))
                }
            }
            is Failure -> {
                owner.onRemoveContentResult(ContentError(
                    contentType = kind,
                    id = contentId
                ))
                callback?.tertiaryAction()
            }
        }
    }
}
