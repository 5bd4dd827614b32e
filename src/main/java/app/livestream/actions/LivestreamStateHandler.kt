/*
 * Dispatches fragment callbacks, where the constructor's kind picks the behaviour: 0 reacts to
 * PageState emissions, 2 toggles a program reminder, and 1 or any other value opens the series
 * detail for a GuideViewData's url. For page states, content and livestream responses go to
 * fragment.handleState. Add and remove responses for followed content update the follow button and
 * then notify mainActivity. The INITIAL event starts the livestream load. The input is cast
 * without checks, so each kind must receive the type its branch expects.
 */
package app.livestream.actions

import androidx.lifecycle.viewModelScope
import app.callback.ClickCallback
import com.google.android.material.datepicker.e_2
import selsano.view.common.components.feature.ActionHandler
import selsano.view.common.components.feature.GuideViewData
import selsano.view.common.components.feature.NotificationSettingsBottomSheet
import selsano.view.features.livestream.presentation.LivestreamFragment
import selsano.view.features.livestream.presentation.LivestreamViewModel.Event as LivestreamEvent
import selsano.view.features.livestream.presentation.PageState
import kotlinx.coroutines.launch
import app.reminder2.TrackingParams
import app.ui.sheet.RemindMeBottomSheet
import app.ui.sheet.ReminderSheetData
import app.sections.ListFilter
import app.feed2.ContentError
import app.feed2.ContentSuccess
import app.feed2.ContinueWatchingConfig

class LivestreamStateHandler(
    private val fragment: LivestreamFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-PageState argument throws ClassCastException here.
                val state = p1 as PageState



                val livestreamApiState = state.livestreamApiState
                when (state.event) {
                    LivestreamEvent.CONTENT_DATA_RESPONSE_RECEIVED -> {
                        fragment.handleState(state)
                    }

                    LivestreamEvent.LIVE_STREAM_RESPONSE_RECEIVED -> {
                        fragment.handleState(state)
                    }

                    LivestreamEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED -> {
                        // Only ContentSuccess has an effect; ContinueWatchingConfig and
                        // ContentError are ignored.
                        when (val stateResult = state.addUserContentUpdateState) {

                            ContinueWatchingConfig -> {

                            }

                            is ContentError -> {

                            }

                            is ContentSuccess -> {
                                when (stateResult.contentType) {

                                    ListFilter.SAVED -> {

                                    }

                                    ListFilter.REMAINING -> {

                                    }

                                    ListFilter.FOLLOWS -> {
                                        // The button shows as followed only when the success
                                        // carries data; a success with null data marks it as not
                                        // followed.
                                        fragment.updateFollowButton(stateResult.data != null)
                                    }

                                    ListFilter.SAVED_GALVANIX -> {

                                    }

                                    ListFilter.REMAINING_GALVANIX -> {

                                    }

                                    ListFilter.FOLLOWS_GALVANIX -> {
                                        // The GALVANIX follow list updates the same button by the
                                        // same rule.
                                        fragment.updateFollowButton(stateResult.data != null)
                                    }

                                }
                                // Runs after every ContentSuccess whatever its contentType, always
                                // calling onUserContentChanged before refreshUserContent.
                                fragment.mainActivity.onUserContentChanged()
                                fragment.mainActivity.refreshUserContent()
                            }
                        }
                    }

                    LivestreamEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                        when (val stateResult = state.removeContentUpdateState) {

                            ContinueWatchingConfig -> {

                            }

                            is ContentError -> {

                            }

                            is ContentSuccess -> {
                                when (stateResult.contentType) {

                                    ListFilter.SAVED -> {

                                    }

                                    ListFilter.REMAINING -> {

                                    }

                                    ListFilter.FOLLOWS -> {
                                        // A successful removal from either follow list always
                                        // shows the button as not followed.
                                        fragment.updateFollowButton(false)
                                    }

                                    ListFilter.SAVED_GALVANIX -> {

                                    }

                                    ListFilter.REMAINING_GALVANIX -> {

                                    }

                                    ListFilter.FOLLOWS_GALVANIX -> {
                                        fragment.updateFollowButton(false)
                                    }

                                }
                                fragment.mainActivity.onUserContentChanged()
                                fragment.mainActivity.refreshUserContent()
                            }
                        }
                    }

                    LivestreamEvent.LEAVED_PAGE -> {

                    }

                    // The initial state triggers loadLivestream on the fragment's view model.
                    LivestreamEvent.INITIAL -> {
                        val viewModel = fragment.viewModel
                        viewModel.loadLivestream()
                    }
                }
            }

            1 -> {
                val data = p1 as GuideViewData
                data.url?.let {
                    fragment.openSeriesDetail(
                        it
                    )
                }
            }

            2 -> {
                val data = p1 as GuideViewData
                // A null reminder state counts as not selected and falls through to the else
                // branch, the same as false.
                val isReminderSelected = data.reminderState?.value
                if (isReminderSelected != null && isReminderSelected) {
                    // orEmpty replaces a missing id, metadata or category with an empty string, so
                    // TrackingParams never receives null.
                    val trackingParams =
                        TrackingParams(
                            data.id.orEmpty(),
                            data.metadata.orEmpty(),
                            data.data.category.orEmpty()
                        )
                    // This branch sends the metadata reminder in the view model's scope with
                    // removeReminder set to false; onSuccess is a ClickCallback of kind 7, cast to
                    // (String) -> Unit.
                    fragment.viewModel.reminderStore.sendMetadataReminder(
                        scope = fragment.viewModel.viewModelScope,
                        trackingParams = trackingParams,
                        removeReminder = false,
                        onSuccess = ClickCallback(
                            fragment.viewModel,
                            data,
                            ActionHandler(24),
                            7
                        ) as (String) -> Unit
                    )
                } else {
                    // When e_2.c returns true for the fragment's context, the reminder sheet
                    // opens; otherwise the notification settings sheet opens with
                    // LivestreamNavigationAction kind 0.
                    if (e_2.c(fragment.requireContext())) {
                        // Missing date and tag become empty strings, while the image URL and title
                        // are passed as they are.
                        val reminderSheetData = ReminderSheetData(
                            data.imageUrl,
                            data.title,
                            data.date.orEmpty(),
                            data.tag.orEmpty()
                        )
                        RemindMeBottomSheet(
                            reminderSheetData,
                            LivestreamFollowAction(fragment, data)
                        ).show(fragment.parentFragmentManager, "reminderSheet")
                    } else {
                        val dialog = NotificationSettingsBottomSheet(
                            LivestreamNavigationAction(
                                fragment,
                                0
                            )
                        )
                        dialog.show(
                            fragment.parentFragmentManager,
                            "NotificationSettingsBottomSheet"
                        )
                    }
                }
            }

            else -> {
                // Any kind other than 0, 1 and 2 behaves like kind 1, opening the detail only when
                // url is non-null.
                val data = p1 as GuideViewData
                data.url?.let {
                    fragment.openSeriesDetail(
                        it
                    )
                }
            }
        }
        // Always returns Unit, because the function type requires an Any? result.
        return Unit
    }
}
