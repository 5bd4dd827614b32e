/*
 * Routes many callbacks through one function object, choosing the branch by the `kind` fixed at
 * construction. Kind 0 reacts to `PageState` updates: it starts the data load, builds the
 * short-player page list when the filter request succeeds, and reverts the saved flag when adding
 * or removing a saved item fails. The list-ready path picks the start page, attaches the pager
 * adapter once and gives each item listeners, several of them new instances of this class with
 * other kinds. Those kinds then handle one item action each: coin use, quality, speed, mute,
 * subtitles, episode jumps, the ad sheet and screen logging. All branches share
 * `fragment.playerItems` and `binding.mainRVPlayer`, and kind 5 throws unless the list-ready path
 * has already created `adapterVp`.
 */
package norvilor.callbacks

import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads2.PostCoinConsumeCall
import selsano.view.databinding.FragmentNorviLorBinding
import app.galvanix.explore.GalvaNixDispatcher
import app.feed2.ContentError
import app.feed2.ContentSuccess
import app.feed2.ContinueWatchingConfig
import app.model2.InitialState
import app.model2.NetworkErrorState
import app.model2.Success as UiSuccess
import app.sections.ListFilter
import app.ui.sheet.RecommendedContentBottomSheet
import app.util.common.CommonUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.launch
import com.lorlemex.norlavik.namazmodule.view.quran.DeferredAction
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.DispatchingLambda
import selsano.view.R
import selsano.view.common.components.feature.PageScrollRunnable
import selsano.view.common.components.feature.ShortPlayerPageListData
import selsano.view.common.components.feature.ShortPlayerPageListView
import selsano.view.common.components.feature.ShortPlayerPageViewData
import selsano.view.common.videoplayer.galvanix.ShortsVideoQuality
import selsano.view.features.norvilor.presentation.GalvaNixDataLoader
import selsano.view.features.norvilor.presentation.NorviLorFragment
import selsano.view.features.norvilor.presentation.PageState
import unnamed.ShortPageAdapter

/**
 * Holds only the fragment and the branch selector, so one instance can be installed as a listener
 * and reused; every call works on the fragment's current state, not on a copy.
 */
class NorviLorCallback(
    val fragment: NorviLorFragment,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Each path returns Unit or throws, so callers can ignore the result; `p1` is cast to the type
     * the chosen kind expects, and a mismatch throws `ClassCastException`.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as PageState
                // The branch is chosen by the event's `ordinal`, so reordering the event enum's
                // constants changes which branch runs.
                val event = state.pageState
                when (event.ordinal) {
                    2 -> {
                        val addState = state.addUserContentUpdateState
                        val idleState = ContinueWatchingConfig
                        // A success needs no action here. An error only matters for
                        // `SAVED_GALVANIX`. The idle config returns quietly, and any other state
                        // type throws.
                        if (addState !is ContentSuccess) {
                            if (addState is ContentError) {
                                if (addState.contentType == ListFilter.SAVED_GALVANIX) {
                                    // Adding failed: revert the saved flag
                                    with(fragment) { playerItems.setItemFlag(id.toString(), false) }
                                    // A null binding skips the view update, but the flag on the
                                    // item has already been changed.
                                    val binding = fragment.binding as FragmentNorviLorBinding?
                                    if (binding == null) {
                                    } else {
                                        binding.mainRVPlayer.setPlaying(false)
                                    }
                                    return Unit
                                }
                            } else if (addState != idleState) {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        return Unit
                    }

                    0 -> {
                        // A missing `playerData` or a null url falls back to an empty string, and
                        // the load still runs.
                        val playerData = fragment.playerData
                        val url = playerData?.url ?: ""
                        val viewModel = fragment.viewModel
                        val coroutineScope = viewModel.viewModelScope
                        // The loader runs in `viewModelScope`, so it outlives the fragment's view
                        // and is cancelled only when the view model is cleared.
                        coroutineScope.launch { GalvaNixDataLoader(viewModel, url).load() }
                        return Unit
                    }

                    1 -> {
                        val filterState = state.dynamicFilterApiState
                        // `InitialState` means no result yet, so nothing happens.
                        // `NetworkErrorState` goes to the fragment's error handling, and any other
                        // state type throws.
                        if (filterState !is InitialState) {
                            if (filterState is UiSuccess) {
                                val lazyResult = fragment.viewModel.listStore
                                val value = lazyResult.value
                                // `ArrayList(currentItems)` gives the fragment its own list
                                // container, but the item objects are the same ones held in
                                // `listStore`.
                                val pageData = ShortPlayerPageListData().also {
                                    val currentItems = value.items
                                    it.items = ArrayList(currentItems)
                                    it.onItemClick = value.onItemClick
                                }
                                fragment.playerItems = pageData
                                // The provider-id flag is written on every successful load, before
                                // the empty check, and `apply()` persists it without blocking.
                                val preferences = fragment.preferencesStorage.prefs
                                preferences.edit()
                                    .putBoolean("key_is_provider_id_required", true)
                                    .apply()
                                // An empty list cannot be shown: the no-content string and the
                                // activity go to `e_2.z`, the screen is closed, and no adapter is
                                // created.
                                if (fragment.playerItems.items.size == 0) {
                                    val context = fragment.requireActivity()
                                    val string = fragment.getString(R.string.no_content_error_message)
                                    com.google.android.material.datepicker.e_2.z(context, string)
                                    fragment.closeNorviLor()
                                    return Unit
                                } else {
                                    // Start at the episode the player was opened with
                                    val items = fragment.playerItems.items
                                    // Linear search for the opened episode's position; with no
                                    // match, or no `playerData`, the search yields -1, which is
                                    // then clamped to page 0.
                                    val itemIterator = items.iterator()
                                    var intIndex = 0
                                    while (true) {
                                        if (!itemIterator.hasNext()) {
                                            intIndex = -1
                                            break
                                        }
                                        val item = itemIterator.next()
                                        val playerData = fragment.playerData
                                        if (playerData != null && item.episodeNumber == playerData.episodeNumber) {
                                            break
                                        }
                                        intIndex += 1
                                    }
                                    if (intIndex < 0) {
                                        intIndex = 0
                                    }
                                    val playerData = fragment.playerData
                                    // From a deeplink, don't open past the first item with an ad
                                    if (playerData != null && playerData.isFromDeeplink) {
                                        // Finds the first item with `hasAd`; with none,
                                        // `firstAdIndex` becomes 0.
                                        val adItems = fragment.playerItems.items
                                        val adIterator = adItems.iterator()
                                        var firstAdIndex = 0
                                        while (true) {
                                            if (!adIterator.hasNext()) {
                                                firstAdIndex = -1
                                                break
                                            }
                                            val hasAd = adIterator.next().hasAd
                                            if (hasAd) {
                                                break
                                            }
                                            firstAdIndex += 1
                                        }
                                        if (firstAdIndex < 0) {
                                            firstAdIndex = 0
                                        }
                                        val targetItem = fragment.playerItems.items.getOrNull(intIndex)
                                        // Only a target that itself has an ad and lies past the
                                        // first ad item is pulled back. Example: `hasAd` values
                                        // [false, false, true, true] and opening at index 3 give
                                        // `firstAdIndex` 2, so the start becomes 2 and the toast
                                        // is shown.
                                        if (intIndex > firstAdIndex && targetItem != null && targetItem.hasAd) {
                                            intIndex = firstAdIndex
                                            val activity = fragment.requireActivity()
                                            val inflater = LayoutInflater.from(activity)
                                            val viewInflated = inflater.inflate(
                                                R.layout.toast_episodes,
                                                null
                                            )
                                            // The custom layout is inflated with no parent because
                                            // the toast owns the view.
                                            val toast = Toast(activity)
                                            // The toast is placed 100 px down from the top.
                                            toast.setDuration(Toast.LENGTH_LONG)
                                            toast.setView(viewInflated)
                                            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 100)
                                            toast.show()
                                        }
                                    }
                                    val currentItems = fragment.playerItems.items
                                    val currentIterator = currentItems.iterator()
                                    // The result is the index of the episode whose number equals
                                    // `viewModel.lastWatchedEpisode`, or -1 if none does.
                                    var currentIndex = 0
                                    while (true) {
                                        if (!currentIterator.hasNext()) {
                                            currentIndex = -1
                                            break
                                        }
                                        val episodeNumber = currentIterator.next().episodeNumber
                                        if (episodeNumber == fragment.viewModel.lastWatchedEpisode) {
                                            break
                                        }
                                        currentIndex += 1
                                    }
                                    // Last episode already completed: start over from the first one
                                    if (currentIndex == fragment.playerItems.items.size - 1) {
                                        val lastItem = fragment.playerItems.items.lastOrNull()
                                        if (lastItem != null && lastItem.isCompleted) {
                                            // The list cannot be empty here because of the earlier
                                            // size check, so `first()` does not throw.
                                            if (!fragment.playerItems.items.isEmpty()) {
                                                fragment.playerItems.items.first()
                                                    .lastWatchedTime = 0
                                            }
                                            currentIndex = 0
                                        }
                                    }
                                    // The `lastWatchedEpisode` position only replaces the start index when
                                    // that index is 0. This covers a match at 0, no match, and a
                                    // deeplink clamp to 0, so in each of those cases the
                                    // `lastWatchedEpisode` episode wins.
                                    if (intIndex == 0 && currentIndex != -1) {
                                        intIndex = currentIndex
                                    }
                                    val binding = fragment.binding as FragmentNorviLorBinding?
                                    if (binding != null) {
                                        val pageView = binding.mainRVPlayer
                                        val pageListData = fragment.playerItems
                                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                                        val lifecycleScope = viewLifecycleOwner.lifecycleScope
                                        // This kind-3 instance is handed to `DeferredAction`; in
                                        // this class kind 3 shows the recommended-content sheet.
                                        val callback = NorviLorCallback(fragment, 3)
                                        // The same `SheetCallback` object is both the page
                                        // callback and the coin check read below, so both see the
                                        // same logic.
                                        val coinCheck = SheetCallback(fragment, 11)
                                        val pageBinding = pageView.binding
                                        val pageItems = pageListData.items
                                        pageView.pageCallback = coinCheck
                                        // The adapter and the page-change callback are set up only
                                        // on the first successful load; later loads reuse them and
                                        // only submit a new list, which keeps the callback from
                                        // being registered twice.
                                        if (pageView.adapterVp == null) {
                                            val appData = pageListData.onItemClick
                                            val deferredAction = DeferredAction(pageView, pageListData, callback, 1)
                                            val adapter = ShortPageAdapter(appData, deferredAction, lifecycleScope)
                                            pageView.adapterVp = adapter
                                            pageBinding.pager.adapter = adapter
                                            pageBinding.pager.registerOnPageChangeCallback(pageView.adapterCallback)
                                        }
                                        // The result is cast to Boolean, so the coin check must
                                        // return a Boolean or this line throws.
                                        val initiallyHasCoin = coinCheck.invoke() as Boolean
                                        // `intIndex` is always a valid index here, because every
                                        // value assigned to it comes from a search match, from
                                        // `firstAdIndex`, or from 0 on a non-empty list.
                                        pageItems[intIndex].initialPositionHasCoin = if (!initiallyHasCoin) {
                                            false
                                        } else {
                                            true
                                        }
                                        val pageAdapter = pageView.adapterVp
                                            ?: throw UninitializedPropertyAccessException(
                                                "lateinit property adapterVp has not been initialized"
                                            )
                                        // The start page travels with the list, so the scroll is
                                        // tied to this submission instead of being set directly on
                                        // the pager.
                                        val scrollTo = PageScrollRunnable(pageView, intIndex, 0)
                                        pageAdapter.submitList(pageItems, scrollTo)
                                    }
                                    val allItems = fragment.playerItems
                                    // Listeners are assigned after `submitList`, but to the same
                                    // item objects that were submitted, so the adapter's items
                                    // carry them too.
                                    val allItemsIterator = allItems.items.iterator()
                                    while (allItemsIterator.hasNext()) {
                                        val itemViewData = allItemsIterator.next()
                                        itemViewData.onInformationClickListener =
                                            BottomSheetLauncher(fragment, 6)
                                        itemViewData.onEpisodesClickListener = BottomSheetLauncher(
                                            fragment, 0
                                        )
                                        itemViewData.onWatchLaterClickListener = BottomSheetLauncher(
                                            fragment, 1
                                        )
                                        itemViewData.onUpdateCurrentProcessListener =
                                            DispatchingLambda(fragment, 8)
                                        itemViewData.onSpeedButtonClickListener = BottomSheetLauncher(
                                            fragment, 2
                                        )
                                        itemViewData.onQualityButtonClickListener =
                                            BottomSheetLauncher(fragment, 3)
                                        itemViewData.onSubtitleButtonClickListener =
                                            BottomSheetLauncher(fragment, 4)
                                        // Kinds 1, 7 and 9 below handle coin use, the ad sheet and
                                        // mute; kind 10 has no case of its own and falls to the
                                        // analytics branch.
                                        itemViewData.consumeCoinListener =
                                            NorviLorCallback(fragment, 1)
                                        itemViewData.onShowAdListener =
                                            NorviLorCallback(fragment, 7)
                                        itemViewData.onBackButtonClickListener =
                                            BottomSheetLauncher(fragment, 5)
                                        itemViewData.clearAdRestrictions =
                                            SheetCallback(fragment, 10)
                                        itemViewData.onMuteStatusChanged =
                                            NorviLorCallback(fragment, 9)
                                        itemViewData.logFirebase = NorviLorCallback(fragment, 10)
                                        itemViewData.onHandleVideoProgress =
                                            GalvaNixDispatcher(fragment, 1)
                                    }
                                    return Unit
                                }
                            } else if (filterState is NetworkErrorState) {
                                // The error object is passed on as is, and the list and the
                                // adapter stay as they were.
                                fragment.handleEvent(filterState.error)
                                return Unit
                            } else {
                                throw NoWhenBranchMatchedException()
                            }
                        } else {
                            return Unit
                        }
                    }

                    3 -> {
                        // Mirrors the add-state branch with the opposite flag: a failed removal of
                        // a saved item restores the flag and resumes playback.
                        val removeState = state.removeContentUpdateState
                        val idleState = ContinueWatchingConfig
                        if (removeState !is ContentSuccess) {
                            if (removeState is ContentError) {
                                if (removeState.contentType == ListFilter.SAVED_GALVANIX) {
                                    // Removing failed: restore the saved flag
                                    with(fragment) { playerItems.setItemFlag(id.toString(), true) }
                                    val binding = fragment.binding as FragmentNorviLorBinding?
                                    if (binding == null) {
                                        return Unit
                                    }
                                    binding.mainRVPlayer.setPlaying(true)
                                    return Unit
                                }
                            } else if (removeState != idleState) {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        return Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                // Coin use is posted from the secondary view model's scope, keyed by the item's id
                // and episode number; the result is not awaited here.
                val episodeViewData = p1 as ShortPlayerPageViewData
                val viewModel = fragment.secondaryViewModelDelegate.value
                val coroutineScope = viewModel.viewModelScope
                coroutineScope.launch {
                    PostCoinConsumeCall(
                        viewModel,
                        episodeViewData.id,
                        episodeViewData.episodeNumber
                    ).invoke()
                }
            }

            2 -> {
                val quality = p1 as ShortsVideoQuality
                // The quality is stored on every item so pages bound later use it, and then it is
                // applied to the player that is active now, if there is one.
                for (element in fragment.playerItems.items) {
                    element.videoQuality = quality
                }
                val binding = fragment.binding as FragmentNorviLorBinding?
                if (binding == null) {
                    return Unit
                }
                val playerCallback = binding.mainRVPlayer.playerCallback
                if (playerCallback != null) {
                    playerCallback.playerView.setQuality(quality)
                }
            }

            3 -> {
                // A new sheet instance is created on each call and shown with a fixed tag on the
                // parent fragment manager.
                val sheet = RecommendedContentBottomSheet()
                sheet.show(
                    fragment.parentFragmentManager,
                    "RecommendedContentBottomSheetFragment"
                )
            }

            4 -> {
                val isLoading = p1 as Boolean
                // The header always shows the loading-reward text; `isLoading` is passed on to
                // `setHeaderTitle` along with it.
                val title = fragment.getString(R.string.loading_reward)
                fragment.setHeaderTitle(title, isLoading)
            }

            5 -> {
                // Jumps to the page whose `episodeNumber` equals the argument. Example: episodes
                // [1, 2, 3] and a target of 3 give index 2, which is valid for a list of size 3.
                val targetEpisodeNumber = p1 as Int
                val binding = fragment.binding as FragmentNorviLorBinding?
                if (binding == null) {
                    return Unit
                }
                val pageView = binding.mainRVPlayer
                val itemIterator = fragment.playerItems.items.iterator()
                var intIndex = 0
                while (true) {
                    if (!itemIterator.hasNext()) {
                        intIndex = -1
                        break
                    }
                    if (itemIterator.next().episodeNumber == targetEpisodeNumber) {
                        break
                    }
                    intIndex += 1
                }
                // This throws if the list-ready path has not yet created the adapter, even when no
                // episode matched.
                val pageAdapter = pageView.adapterVp
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property adapterVp has not been initialized"
                    )
                // The index is checked against the adapter's submitted list, not `playerItems`,
                // because the pager can only move to pages the adapter holds.
                if (!pageAdapter.currentList.isEmpty() && intIndex >= 0) {
                    val currentAdapter = pageView.adapterVp
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property adapterVp has not been initialized"
                        )
                    val snapshot = currentAdapter.currentList
                    if (intIndex < snapshot.size) {
                        val playerCallback = pageView.playerCallback
                        if (playerCallback != null) {
                            // The current player is released before the position changes, so the
                            // old page stops before the new one is bound.
                            playerCallback.playerView.release()
                        }
                        pageView.currentPosition = intIndex
                        // `false` turns off the smooth scroll, so the pager jumps straight to the
                        // page.
                        pageView.binding.pager.setCurrentItem(intIndex, false)
                    }
                }
            }

            6 -> {
                val speed = p1 as Float
                // The speed is stored on every item so later pages keep it, and then it is set on
                // the active player view, if there is one.
                for (element in fragment.playerItems.items) {
                    element.playbackSpeed = speed
                }
                val binding = fragment.binding as FragmentNorviLorBinding?
                if (binding == null) {
                    return Unit
                }
                val playerCallback = binding.mainRVPlayer.playerCallback
                if (playerCallback != null) {
                    playerCallback.playerView.setPlaybackSpeed(speed)
                }
            }

            7 -> {
                val item = p1 as ShortPlayerPageViewData
                val binding = fragment.binding as FragmentNorviLorBinding?
                if (binding != null) {
                    // Touch interception on the pager is turned on before the ad sheet opens;
                    // nothing in this branch turns it off again.
                    ShortPlayerPageListView.setTouchInterceptEnabled(binding.mainRVPlayer.binding.pager, true)
                }
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val coroutineScope = viewLifecycleOwner.lifecycleScope
                // The ad sheet is offered; accepting lifts the lock and resumes playback.
                coroutineScope.launch { fragment.showAdBottomSheetAndWaitResult(item.title, 0) }
            }

            8 -> {
                val language = p1 as String
                val binding = fragment.binding as FragmentNorviLorBinding?
                if (binding == null) {
                    return Unit
                }
                val playerCallback = binding.mainRVPlayer.playerCallback ?: return Unit
                val playerView = playerCallback.playerView
                // The chosen language is saved on the player's data before any player check, so it
                // persists even if playback cannot be updated.
                val data = playerView.data
                if (data != null) {
                    data.selectedSubtitle = language
                }
                val button = playerView.subtitleButton
                // The button style depends only on whether the language equals the subtitle-closed
                // label: that label gets one drawable and every other value gets the other.
                val backgroundRes = if (language != playerView.binding.root.context.getString(R.string.subtitle_closed)) {
                    R.drawable.bg_stroke_white
                } else {
                    R.drawable.bg_stroke_blue
                }
                button.setBackgroundResource(backgroundRes)
                val data2 = playerView.data
                var link: String? = null
                if (data2 != null) {
                    val subTitles = data2.subTitles
                    if (subTitles != null) {
                        // The first subtitle whose language matches the argument, ignoring case,
                        // supplies the link; items with a null language never match.
                        val subtitle = subTitles.firstOrNull { subtitleItem ->
                            val subtitleLanguage = subtitleItem.language
                            subtitleLanguage != null && subtitleLanguage.equals(language, ignoreCase = true)
                        }
                        link = subtitle?.file?.link
                    }
                }
                // With no player the method stops here, after the saved language and the button
                // background have already been updated.
                val player = playerView.player ?: return Unit
                // A null or empty link, such as no matching subtitle or the closed option, goes to
                // the branch that removes all subtitle tracks.
                if (link != null && !link.isEmpty()) {
                    val subtitleUri = Uri.parse(link)
                    // The MIME type comes from the file extension, ignoring case: `.srt` and
                    // `.vtt` are recognised, and any other ending logs a warning and is treated as
                    // SubRip.
                    val mimeType = if (link.endsWith(".srt", true)) {
                        "application/x-subrip"
                    } else if (link.endsWith(".vtt", true)) {
                        "text/vtt"
                    } else {
                        Log.w(
                            player.logTag,
                            "Bilinmeyen altyaz\u0131 format\u0131: $link, default olarak SRT kullan\u0131lacak"
                        )
                        "application/x-subrip"
                    }
                    val subtitleConfig = MediaItem.SubtitleConfiguration.Builder(subtitleUri)
                        .setMimeType(mimeType)
                        .setLanguage("tr")
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .build()
                    val basePlayer = player.player
                    if (basePlayer != null) {
                        val currentItem = basePlayer.currentMediaItem
                        if (currentItem != null) {
                            // The current media item is rebuilt with only this subtitle track, so
                            // any earlier subtitle configuration is replaced.
                            val itemBuilder = currentItem.buildUpon()
                            itemBuilder.setSubtitleConfigurations(ImmutableList.of(subtitleConfig))
                            val updatedItem = itemBuilder.build()
                            val playerForItem = player.player
                            if (playerForItem != null) {
                                // Passing the current position keeps playback where it was, and
                                // `prepare()` is then needed so the player loads the changed item.
                                playerForItem.setMediaItem(updatedItem, playerForItem.currentPosition)
                            }
                            val playerToPrepare = player.player
                            if (playerToPrepare != null) {
                                playerToPrepare.prepare()
                            }
                            val playerToStart = player.player
                            if (playerToStart != null) {
                                playerToStart.playWhenReady = true
                            }
                        }
                    }
                    // With no subtitle view the track is still loaded but its style is left
                    // unchanged.
                    val parent = playerView.binding.pvPlayer.subtitleView ?: return Unit
                    val viewContext = parent.context
                    // Without a view context the system resources supply the display metrics.
                    val dimensions = if (viewContext != null) {
                        viewContext.resources
                    } else {
                        Resources.getSystem()
                    }
                    val displayMetrics = dimensions.displayMetrics
                    // The size is converted to pixels here, which is why it is set with
                    // `COMPLEX_UNIT_PX` on the next line.
                    val textSize = TypedValue.applyDimension(
                        2,
                        20.0f,
                        displayMetrics
                    )
                    parent.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    parent.setBottomPaddingFraction(0.16f)
                    // If the custom font cannot be loaded, the platform's default bold typeface is
                    // used instead.
                    val typeface = ResourcesCompat.getFont(
                        parent.context,
                        R.font.satoshi_bold
                    ) ?: Typeface.DEFAULT_BOLD
                    val style = CaptionStyleCompat(
                        -1, 0, 0, 2, -16777216, typeface
                    )
                    parent.setStyle(style)
                } else {
                    val basePlayer = player.player
                    if (basePlayer != null) {
                        val currentItem = basePlayer.currentMediaItem
                        if (currentItem != null) {
                            val itemBuilder = currentItem.buildUpon()
                            // An empty list removes every subtitle track while the player keeps
                            // its position and goes on playing.
                            itemBuilder.setSubtitleConfigurations(ImmutableList.of())
                            val updatedItem = itemBuilder.build()
                            val playerForItem = player.player
                            if (playerForItem != null) {
                                playerForItem.setMediaItem(updatedItem, playerForItem.currentPosition)
                            }
                            val playerToPrepare = player.player
                            if (playerToPrepare != null) {
                                playerToPrepare.prepare()
                            }
                            val playerToStart = player.player
                            if (playerToStart != null) {
                                playerToStart.playWhenReady = true
                            }
                        }
                    }
                }
                return Unit
            }

            9 -> {
                val isMuted = p1 as Boolean
                // Only the stored flag on each item changes; the active player is not touched in
                // this branch.
                for (element in fragment.playerItems.items) {
                    element.isMute = isMuted
                }
                return Unit
            }
            else -> {
                val episodeViewData = p1 as ShortPlayerPageViewData
                // Any kind not matched above reaches this branch, including kind 10, which is
                // installed as `logFirebase`.
                val screenTitle = "D-Shorts ${episodeViewData.episodeTitle}"
                val episodeUrl = episodeViewData.epsiodeUrl
                // Every slash is removed, not just the leading one. Example: "/show/ep-1/" becomes
                // "showep-1", giving "/galvanix-showep-1".
                val slug = episodeUrl?.replace("/", "")
                // A null url gives a null slug, and the template then writes "null", so the screen
                // name becomes "/galvanix-null".
                val screenName = "/galvanix-$slug"
                // Pending requests are cleared before the screen view is logged.
                fragment.requestTracker.pendingRequests.clear()
                                fragment.firebaseAnalyticsHelper.logScreenView(screenTitle, screenName)
            }
        }
        return Unit
    }
}
