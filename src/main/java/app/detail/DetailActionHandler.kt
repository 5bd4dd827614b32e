/*
 * Serves as several callbacks for ContentDetailFragment, chosen by kind: 0 reacts to page state
 * updates, 1 handles taps on horizontal lists, 2 taps on image cards, 3 taps on shorts, and any
 * other kind taps on characters. The navigation branches share one pattern: they put a Parcelable
 * under the key "data" in a Bundle. When hasParentHost is true, they hand it to
 * fragment.openItemDetail with a PlayerTab; otherwise they navigate with the nav controller.
 * invoke returns Unit, except null after logging an unexpected add or remove update state.
 */
package app.detail

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cast.CastFragmentData
import character.CharacterDetailArgs
import com.google.android.material.datepicker.e_2
import app.content.ListType
import app.feed2.ContentError
import app.feed2.ContentSuccess
import app.feed2.ContinueWatchingConfig
import selsano.view.R
import selsano.view.common.components.feature.AppScreen
import selsano.view.common.components.feature.CharacterViewData
import selsano.view.common.components.feature.HorizontalItemListViewData
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.ShortViewData
import selsano.view.common.components.feature.SourcePage
import selsano.view.utils.extensions.findNavController
import kotlinx.coroutines.launch
import logging.Logger
import app.lookup.HomeSection
import app.model2.WidgetDataUiModel
import app.shorts.GalvaNixFragmentData
import app.videoplayer.PlayerTab
import app.videoplayer.VideoPlayerFragmentData

/**
 * value is cast to the type its kind expects, so a handler built with the wrong kind fails with a
 * ClassCastException on its first call.
 */
class DetailActionHandler(
    val fragment: ContentDetailFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    /** The page state collector (kind 0). */
    constructor(fragment: ContentDetailFragment) : this(fragment, 0)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as PageState
                val widgetType = state.contentDetailApiState
                // Branches on the ordinal, so the enum's declaration order decides which branch
                // runs. Ordinals without a case, such as 0 and 3, do nothing. Ordinal 6 runs the
                // episodes handler before the content handler.
                when (state.pageState.ordinal) {
                    1 -> fragment.handleEpisodesState(widgetType)
                    2 -> fragment.handleContentState(widgetType)
                    6 -> {
                        fragment.handleEpisodesState(widgetType)
                        fragment.handleContentState(widgetType)
                    }
                    // ContentError and ContinueWatchingConfig.instance are accepted with no
                    // effect. Any other non-success state, null included, is logged and the
                    // handler returns null instead of Unit.
                    4 -> when (state.addUserContentUpdateState) {
                        is ContentSuccess -> {
                            fragment.mainActivity.showContentSuccess()
                            fragment.mainActivity.hideLoading()
                        }

                        is ContentError, ContinueWatchingConfig.instance -> Unit
                        else -> {
                            Logger.logUnexpected()
                            return null
                        }
                    }
                    // The same rule as the add case above, applied to removal updates.
                    5 -> when (state.removeContentUpdateState) {
                        is ContentSuccess -> {
                            fragment.mainActivity.showContentSuccess()
                            fragment.mainActivity.hideLoading()
                        }

                        is ContentError, ContinueWatchingConfig.instance -> Unit
                        else -> {
                            Logger.logUnexpected()
                            return null
                        }
                    }
                }
            }
            1 -> {
                val item = value as HorizontalItemListViewData<*>
                when (item.viewType) {
                    HomeSection.CAST -> {
                        // args may be null. detail is then null, the list type falls back to
                        // ARCHIVE, and the title and url become empty strings.
                        val detail = fragment.args?.detail
                        val listType = when {
                            detail?.isLatest == true -> ListType.LATEST
                            else -> ListType.ARCHIVE
                        }

                        // fromVideoPlayerScreen records hasParentHost, so the arguments match the
                        // path chosen below.
                        Bundle().apply {
                            putParcelable(
                                "data",
                                CastFragmentData(
                                    title = fragment.getString(R.string.cast_title, detail?.title.orEmpty()),
                                    showUrl = detail?.url.orEmpty(),
                                    publishType = listType,
                                    fromVideoPlayerScreen = fragment.hasParentHost(),
                                ),
                            )
                        }.also {
                            // When hosted inside a parent, the cast screen opens as a PlayerTab
                            // through the fragment instead of through a navigation action.
                            if (fragment.hasParentHost()) {
                                fragment.openItemDetail(PlayerTab.CAST, it)
                            } else {
                                fragment.findNavController().navigate(
                                    R.id.action_seriesDetailFragment_to_castFragment,
                                    it,
                                    null,
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
            2 -> {
                val item = value as ImageWithInfoViewData
                val streamUrl = item.url
                val widget = item.data
                when (item.parentViewType) {
                    HomeSection.CONTINUE_WATCHING -> {
                        val widgetData = widget as WidgetDataUiModel
                        // Launched in the view lifecycle scope, so the work is cancelled when the
                        // fragment's view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.continueWatchingClickAction(
                                widget = widgetData,
                                tvItem = null,
                            )
                        }
                    }

                    HomeSection.CHARACTERS -> {
                        val widgetData = widget as WidgetDataUiModel
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.openCharacterDetail(widgetData)
                        }
                    }

                    else -> {
                        // Sections other than continue watching and characters play the item's url
                        // directly. A null or empty url passes a message to e_2.z and opens no
                        // player.
                        if (streamUrl.isNullOrEmpty()) {
                            e_2.z(fragment.requireContext(), "Content url not found!")
                        } else {
                            fragment.mainActivity.openPlayer(
                                VideoPlayerFragmentData(url = streamUrl, fromPage = "Content Detail"),
                            )
                        }
                    }
                }
            }
            3 -> {
                val item = value as ShortViewData
                val detail = fragment.args?.detail
                val listType = when {
                    detail?.isLatest == true -> ListType.LATEST
                    else -> ListType.ARCHIVE
                }

                // The source page carries the detail url and the tapped short's position; the list
                // type follows the same isLatest rule as the cast branch.
                GalvaNixFragmentData(
                    sourcePage = SourcePage(
                        source = AppScreen.DETAILS_PAGE,
                        url = detail?.url.orEmpty(),
                        currentPosition = item.position,
                    ),
                    fromVideoPlayerScreen = fragment.hasParentHost(),
                    publishType = listType,
                ).also { fragmentData ->
                    Bundle().apply { putParcelable("data", fragmentData) }.also {
                        if (fragment.hasParentHost()) {
                            fragment.openItemDetail(PlayerTab.GALVANIX, it)
                        } else {
                            fragment.findNavController().navigate(
                                R.id.action_seriesDetailFragment_to_GalvaNixFragment,
                                it,
                                null,
                            )
                        }
                    }
                }
            }
            else -> {
                // Reached for every kind other than 0 to 3.
                val character = value as CharacterViewData
                Bundle().apply {
                    putParcelable(
                        "data",
                        CharacterDetailArgs(
                            character = character,
                            fromVideoPlayerScreen = fragment.hasParentHost(),
                        ),
                    )
                }.also {
                    if (fragment.hasParentHost()) {
                        fragment.openItemDetail(PlayerTab.CHARACTER_DETAIL, it)
                    } else {
                        val actionId = if (fragment.hasParentHost()) {
                            R.id.action_videoPlayerFragment_to_characterDetailFragment
                        } else {
                            R.id.action_seriesDetailFragment_to_characterDetailFragment
                        }

                        fragment.findNavController().navigate(actionId, it, null)
                    }
                }
            }
        }
        // Unit is returned on every path except the two unexpected-state branches.
        return Unit
    }
}
