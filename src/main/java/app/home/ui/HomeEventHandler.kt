/*
 * Handles two kinds of home screen events, chosen by kind. Kind 0 takes a tapped
 * TopMenuButtonViewData. A button with a url selects a ContentType, stores it in the view model's
 * saved state and shows the content fragment. A url-less button with the live label opens the live
 * screen instead. Any other kind takes a PageState and launches work that depends on its ordinal.
 */
package app.home.ui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x_2
import app.feed2.ContentType
import logging.Logger
import coroutines.CoroutineLauncher
import selsano.view.common.components.feature.TopMenuButtonViewData
import selsano.view.features.home.presentation.AppMenuLoader
import selsano.view.features.home.presentation.HomeFragment
import selsano.view.features.home.presentation.HomeViewModel
import selsano.view.features.home.presentation.PageState
import regex.StringUtils

internal class HomeEventHandler(private val fragment: HomeFragment, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                val button = event as TopMenuButtonViewData
                val url = button.url
                val homeFragment = fragment
                if (url != null) {
                    val viewModel: HomeViewModel = homeFragment.getViewModel()
                    // The first ContentType in entries order whose url occurs in the button url
                    // wins, so overlapping urls depend on declaration order. If nothing matches,
                    // ALL is used.
                    val iterator = ContentType.entries.iterator()
                    var contentType: ContentType? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if (StringUtils.contains(url, candidate.url, false)) {
                            contentType = candidate
                            break
                        }
                    }
                    if (contentType == null) {
                        contentType = ContentType.ALL
                    }
                    // The type is written under the key contentType before showContentFragment
                    // runs, so it is already in the saved state when the content fragment is
                    // shown.
                    viewModel.savedStateHandle.set("contentType", contentType)
                    homeFragment.showContentFragment()
                } else if (button.label == "Canlı Yayın") {
                    homeFragment.getMainActivity().navigateToLive()
                }
            }

            else -> {
                val state = event as PageState
                val pageState = state.pageState
                val ordinal = pageState.ordinal
                val homeFragment = fragment
                when (ordinal) {
                    0 -> {
                        val viewModel: HomeViewModel = homeFragment.getViewModel()
                        // Ordinal 0 loads the menu in viewModelScope, so the load is not tied to
                        // the fragment's view.
                        CoroutineLauncher.launch(viewModel.viewModelScope, block = AppMenuLoader(viewModel, null))
                    }

                    // Ordinals 1 and 2 both launch the same x_2 block with this state in the view
                    // lifecycle scope, which is cancelled when the view is destroyed.
                    1 -> {
                        val viewLifecycleOwner = homeFragment.getViewLifecycleOwner()
                        CoroutineLauncher.launch(
                            viewLifecycleOwner.lifecycleScope, block = x_2(
                                homeFragment,
                                state,
                                null,
                                11
                            )
                        )
                    }

                    2 -> CoroutineLauncher.launch(homeFragment.getViewLifecycleOwner().lifecycleScope, block = x_2(homeFragment, state, null, 11))
                    else -> {
                        // Any other ordinal is reported as unreachable, and the handler returns
                        // null instead of Unit.
                        Logger.unreachable()
                        return null
                    }
                }
            }
        }
        return Unit
    }
}
