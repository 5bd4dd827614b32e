/*
 * Coroutine body for two content flows driven through owner. One is a refresh that fetches the
 * saved, follows and remaining lists in parallel, writes each successful one into
 * owner.filterState, then reloads. The other is a GalvaNix progress update that sends a
 * PlaybackParams2 through owner.database and reports the outcome to owner and the optional
 * ContentActions callback. invoke picks the flow by whether dto is set, and callers such as the
 * click handler can also call updateGalvaNix directly.
 */
package app.feed2

import app.model2.PlaybackParams2
import app.model2.ContentParams
import result.Failure
import result.Success
import app.model2.ResultUiModel
import app.sections.ListFilter
import selsano.view.common.components.feature.ContentActions
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto
import kotlin.coroutines.Continuation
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
                           private val completedFlag: Boolean?,
                           completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

        /**
         * Leaves dto, kind, sourceName, callback and completedFlag null, so only invoke can run;
         * updateGalvaNix would throw on dto!!.
         */
        constructor(owner: BaseContentViewModel, contentType: String, flag: Boolean, completion: Continuation<*>?) :
            this(owner, null, contentType, null, null, flag, null, null, completion)

        /** As a launch block: with a GalvaNix request it runs updateGalvaNix, else the list refresh. */
        override suspend operator fun invoke(scope: CoroutineScope) {
            // A GalvaNix request skips both the list refresh and reloadContent.
            if (dto != null) return updateGalvaNix(scope)
            loadLists(scope)
            // Runs only after loadLists has applied its results, so the reload sees the updated
            // lists.
            owner.reloadContent()
        }

        /** The list refresh without the reload: the user's three lists, kept in owner's filterState. */
        suspend fun loadLists(scope: CoroutineScope) {
            // Fetched once and shared by all three requests.
            val profileId = owner.repository.userId()

            // All three requests start before the first await, so they run concurrently in scope;
            // they differ only in the ListFilter and share contentType, owner.state and flag.
            val job1 = scope.async { owner.dataStore.invoke(ContentParams(ListFilter.SAVED, profileId, contentType), owner.state, flag) }
            val job2 = scope.async { owner.dataStore.invoke(ContentParams(ListFilter.FOLLOWS, profileId, contentType), owner.state, flag) }
            val job3 = scope.async { owner.dataStore.invoke(ContentParams(ListFilter.REMAINING, profileId, contentType), owner.state, flag) }

            // Awaiting in order still waits for all three; a request that throws rethrows here,
            // and then no list is updated because the updates come after every await.
            val result1 = job1.await()
            val result2 = job2.await()
            val result3 = job3.await()

            // Each list is updated on its own: a non-Success result leaves that list as it was, so
            // one failed request does not block the other two. The data is cast unchecked to
            // List<ResultUiModel>.
            if (result1 is Success) {
                owner.filterState.savedList.update(result1.data as List<ResultUiModel>)
            }
            if (result2 is Success) {
                owner.filterState.followList.update(result2.data as List<ResultUiModel>)
            }
            if (result3 is Success) {
                owner.filterState.remainingList.update(result3.data as List<ResultUiModel>)
            }
        }

        /**
         * Preconditions: dto and kind must be set or the !! below throws; for SAVED_GALVANIX with
         * a 200 answer, completedFlag and sourceName must also be non-null.
         */
        suspend fun updateGalvaNix(scope: CoroutineScope) {
            val request = dto!!
            val filter = kind!!
            // The update use case (database) sends it; contentType carries the user's external id
            // that the GalvaNix endpoints are addressed by.
            val contentUiModel = owner.database.invoke(
                PlaybackParams2(
                    userName = owner.repository.userId(),
                    contentId = request.contentId,
                    extID = contentType,
                    episodeId = request.episodeId,
                    lastWatchedTime = request.lastWatchedTime,
                    isCompleted = request.isCompleted,
                    contentType = filter,
                    screenName = sourceName ?: "",
                ), owner.state,
                false
            )

            // Three outcomes: Success with httpCode 200 takes the success path; Success with any
            // other code or null data, and Failure, both call quaternaryAction and report a
            // ContentError through onAddContentResult.
            when (contentUiModel) {
                is Success -> {
                    val data = contentUiModel.data as app.model2.UserUpdateContentUiModel?

                    if (data?.httpCode == 200 && data != null) {
                        // flag only gates the tertiaryAction callback; the filter handling below
                        // runs either way. The click handler passes false.
                        if (flag) {
                            callback?.tertiaryAction()
                        }
                        // Only SAVED_GALVANIX changes list state; every other filter gets just the
                        // optional success callback.
                        when (filter) {
                            ListFilter.FOLLOWS, ListFilter.SAVED, ListFilter.REMAINING,
                            ListFilter.FOLLOWS_GALVANIX, ListFilter.REMAINING_GALVANIX -> {}

                            ListFilter.SAVED_GALVANIX -> {
                                // Example: the GalvaNix click passes completedFlag true, so the
                                // item is removed from the SAVED_GALVANIX list by contentId and a
                                // removal is reported; with false, an add is reported and
                                // filterState is left unchanged.
                                if (completedFlag!!) {
                                    owner.filterState.removeItem(filter, request.contentId!!)
                                    owner.onRemoveContentResult(ContentSuccess(
                                        id = request.contentId ?: "",
                                        contentType = filter,
                                        viewState = callback,
                                        screenName = sourceName!!
                                    ))
                                } else {
                                    owner.onAddContentResult(ContentSuccess(
                                        id = request.contentId ?: "",
                                        contentType = filter,
                                        viewState = callback,
                                        screenName = sourceName!!
                                    ))
                                }
                            }
                        }
                    } else {
                        // The callback runs before the error event is delivered.
                        callback?.quaternaryAction()
                        owner.onAddContentResult(ContentError(
                            contentType = filter,
                            id = request.contentId ?: ""
                        ))
                    }
                }

                is Failure -> {
                    callback?.quaternaryAction()
                    owner.onAddContentResult(ContentError(
                        contentType = filter,
                        id = request.contentId ?: ""
                    ))
                }
            }
        }
    }
