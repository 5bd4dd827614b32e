/*
 * Serves as one callback for two roles, chosen by kind: kind 0 renders master page states, and any
 * other kind handles a tapped image item. For states, the type's ordinal picks the action. Ordinal
 * 0 starts loading content, passing the screen name and true when the view model reports a
 * session. Ordinals 2 and 4 pass the content API state to the fragment, and ordinal 3 shows an
 * error or hands detail data over in a coroutine tied to the view lifecycle. A tapped item with a
 * link requests page 54 titled "See All", one without a link shows a message, and every call
 * returns Unit.
 */
package masterpage.view

import androidx.lifecycle.lifecycleScope
import app.state.error.ErrorState
import detail.IdleState
import app.ui.UiModel
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.features.masterpage.presentation.MasterPageFragment
import selsano.view.features.masterpage.presentation.MasterPageState
import kotlinx.coroutines.launch
import model.NoEvent
import navigation.PageRequest

/**
 * Renders master page states (kind 0) and opens the "See All" page for a
 * clicked item (any other kind).
 */
class MasterPageStateObserver(
    val fragment: MasterPageFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val pageState = value as MasterPageState
                val contentApiState = pageState.contentApiState
                val event = pageState.event
                // Branches follow the declaration order of the page state type's entries
                when (pageState.type.ordinal) {
                    0 -> {
                        val viewModel = fragment.viewModel
                        if (viewModel.hasSession) {
                            viewModel.loadContent(viewModel.screenName, true)
                        } else {
                            viewModel.loadContent()
                        }
                    }
                    // Ordinal 1 never acts; ordinal 4 below acts only when the event is NoEvent.
                    1 -> when (event) {
                        NoEvent -> Unit
                    }
                    2 -> fragment.handleEvent(contentApiState)
                    4 -> when (event) {
                        NoEvent -> fragment.handleEvent(contentApiState)
                    }
                    3 -> when (val detailResponseData = pageState.dataSourceContentDetailApiState) {
                        is ErrorState -> {
                            fragment.showError(detailResponseData.error)
                        }
                        IdleState -> Unit
                        is UiModel -> {
                            // Null detail data launches nothing.
                            detailResponseData.data?.also {
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.handleDetailData(fragment,
                                        responseData = it
                                    )
                                }
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val item = value as ImageWithInfoViewData
                val link = item.link
                // A null link and an empty link both count as missing and lead to the message.
                if (!link.isNullOrEmpty()) {
                    fragment.mainViewModel.navigate(PageRequest(54, 0L, link, "See All"))
                } else {
                    com.google.android.material.datepicker.e_2.z(fragment.requireContext(), "Media file not found!")
                }
            }
        }
        return Unit
    }

}
