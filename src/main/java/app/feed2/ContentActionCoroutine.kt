package app.feed2

import app.model2.ParamsUiModel
import app.model2.ContentParams
import result.Failure
import result.Success
import selsano.view.common.components.feature.Identifiable
import app.sections.ListFilter
import selsano.view.common.components.feature.ContentActions
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs the list-refresh and GalvaNix-update flows for owner. invoke uses only contentType and flag.
 * updateGalvaNix also needs dto, kind, sourceName and completedFlag set.
 */
class ContentActionCoroutine(private val owner: BaseContentViewModel,
                           private val dto: UserGalvaNixRequestDto?,
                           private val contentType: String,
                           private val kind: ListFilter?,
                           private val sourceName: String?,
                           private val flag: Boolean,
                           private val callback: ContentActions?,
                           private val completedFlag: Boolean?) {

        /**
         * Leaves dto, kind, sourceName, callback and completedFlag null, so only invoke can run;
         * updateGalvaNix would throw on dto!!.
         */
        constructor(owner: BaseContentViewModel, contentType: String, flag: Boolean) :
            this(owner, null, contentType, null, null, flag, null, null)

        suspend operator fun invoke(scope: CoroutineScope) {

            val profileId = owner.repository.userId()

            // All three fetches start before any await, so they run concurrently in scope; the
            // awaits below only fix the order results are read.
            val job1 = scope.async { owner.dataStore.invoke(ContentParams(ListFilter.SAVED, profileId, contentType), owner.state, flag) }
            val job2 = scope.async { owner.dataStore.invoke(ContentParams(ListFilter.FOLLOWS, profileId, contentType), owner.state, flag) }
            val job3 = scope.async { owner.dataStore.invoke(ContentParams(ListFilter.REMAINING, profileId, contentType), owner.state, flag) }

            val result1 = job1.await()
            val result2 = job2.await()
            val result3 = job3.await()

            // Each list is replaced only on Success. A Failure keeps that list's previous
            // contents, and reloadContent still runs.
            if (result1 is Success) {
                owner.filterState.savedList.update(result1.data as List<Identifiable>)
            }
            if (result2 is Success) {
                owner.filterState.followList.update(result2.data as List<Identifiable>)
            }
            if (result3 is Success) {
                owner.filterState.remainingList.update(result3.data as List<Identifiable>)
            }
            owner.reloadContent()
        }

        suspend fun updateGalvaNix(scope: CoroutineScope) {
            // Both must be non-null here; !! throws NullPointerException otherwise.
            val request = dto!!
            val filter = kind!!
            val contentUiModel = owner.updateContentUseCase.b.updateUserContent(
                ParamsUiModel(
                    id = request.contentId,
                    episodeId = request.episodeId,
                    timeline = request.lastWatchedTime,
                    isCompleted = request.isCompleted,
                    screenName = sourceName,
                    contentType = contentType,
                    filterType = filter,
                ), owner.loadingState(),
                false
            )

            when (contentUiModel) {
                is Success -> {
                    val data = contentUiModel.data as app.model2.UserUpdateContentUiModel?

                    // Only a non-null payload with code 200 counts as success; any other code
                    // takes the same error path as a Failure.
                    if (data?.httpCode == 200 && data != null) {
                        if (flag) {
                            callback?.onUpdateSuccess()
                        }
                        // Only SAVED_GALVANIX changes list state; every other filter gets just the
                        // optional success callback.
                        when (filter) {
                            ListFilter.FOLLOWS, ListFilter.SAVED, ListFilter.REMAINING,
                            ListFilter.FOLLOWS_GALVANIX, ListFilter.REMAINING_GALVANIX -> {}

                            ListFilter.SAVED_GALVANIX -> {
                                // completedFlag and sourceName must be non-null. A completed item
                                // is dropped from the saved list and emitted as state; otherwise a
                                // one-off event is sent and the list stays as is.
                                if (completedFlag!!) {
                                    owner.filterState.removeItem(filter, request.contentId!!)
                                    owner.emitState(ContentSuccess(
                                        id = request.contentId ?: "",
                                        contentType = filter,
                                        viewState = callback,
                                        screenName = sourceName!!
                                    ))
                                } else {
                                    owner.sendEvent(ContentSuccess(
                                        id = request.contentId ?: "",
                                        contentType = filter,
                                        viewState = callback,
                                        screenName = sourceName!!
                                    ))
                                }
                            }
                        }
                    } else {
                        callback?.onUpdateError()
                        owner.sendEvent(ContentError(
                            contentType = filter,
                            id = request.contentId ?: ""
                        ))
                    }
                }

                is Failure -> {
                    callback?.onUpdateError()
                    owner.sendEvent(ContentError(
                        contentType = filter,
                        id = request.contentId ?: ""
                    ))
                }
            }
        }
    }
