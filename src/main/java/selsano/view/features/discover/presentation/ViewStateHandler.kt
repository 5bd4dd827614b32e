/*
 * Bundles many unrelated callbacks into one function object: each instance carries a target and a
 * kind number, and invoke casts the target and its one argument to the types that kind expects,
 * then runs that kind's branch. Most kinds observe a fragment's page state and react to its event:
 * they start a load on INITIAL, then render results, pass errors to the fragment's handleEvent, or
 * reload the user's content lists after an add or remove. Other kinds forward clicks to
 * presenters, unlock a mutex, trim stored date sets, record a review time or mark a cache's
 * journal as failed. The video detail kind runs onVideoContentDetailState, which hands successful
 * page answers to onPlayerPageLoaded for binding, ads, analytics, a push event and playback. An
 * instance keeps no state besides its two constructor values, so a target or argument of the wrong
 * type for its kind fails only when invoked.
 */
package selsano.view.features.discover.presentation

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ads.AdCategory
import ads.AdPlacement
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import actions.ActionButtonHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.snackbar.Snackbar
import com.obsalio.Obsalio
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDao_Impl
import androidx.sqlite.SQLiteConnection
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import a.AppUtils
import config.ConfigKey
import app.uimodel2.ActionUiModel as ConfigError
import app.uimodel2.SuccessUiModel as ConfigSuccess
import app.content.ContentItem
import app.result2.PlayerPageUiModel
import app.result2.Success as PlayerPageSuccess
import app.result2.ErrorState as PlayerPageError
import app.videoplayer.PageState as PlayerPageState
import app.videoplayer.PlayerViewModel
import app.sections.ListFilter
import com.obsalio.events.ObsalioEventGeneric
import selsano.view.databinding.CustomSnackbarDshortsContentFollowedBinding
import selsano.view.databinding.FragmentGalvaNixBinding
import databinding.FragmentContractsBinding
import app.binding.FragmentEditProfileBinding
import app.binding.FragmentNotificationSettingsBinding
import selsano.view.databinding.FragmentVideoContentDetailBinding
import app.binding.FragmentVideoPlayerBinding
import app.userfollow.ui.FollowFeatureHandler
import app.listing.ListItemViewHolder
import app.feed2.ContentSuccess
import app.feed2.BaseContentViewModel
import app.feed2.ContentActionCoroutine
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.WatchLaterViewData
import selsano.view.R
import selsano.view.common.components.feature.componentTypeAt
import selsano.view.features.contracts.presentation.ContractsFragment
import selsano.view.features.contracts.presentation.PageState as ContractsPageState
import selsano.view.features.contracts.presentation.ContractsSuccess
import selsano.view.features.contracts.presentation.fetchContract
import selsano.view.features.contracts.presentation.ContractsViewModel
import selsano.view.features.galvanix.presentation.GalvaNixFragment
import selsano.view.features.galvanix.presentation.PageState as GalvaNixPageState
import selsano.view.features.galvanix.presentation.ShortsViewModel
import selsano.view.features.dshortspage.presentation.categories.GalvaNixCategoriesFragment
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel
import selsano.view.features.library.presentation.userfollow.UserFollowFragment
import selsano.view.features.library.presentation.userfollow.PageState as UserFollowPageState
import selsano.view.features.library.presentation.userfollow.UserFollowViewModel
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment
import selsano.view.features.library.presentation.watchlater.PageState as WatchLaterPageState
import selsano.view.features.library.presentation.watchlater.WatchLaterViewModel
import selsano.view.features.player.presentation.VideoPlayerFragment
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment
import selsano.view.features.profile.presentation.editProfile.PageState as EditProfilePageState
import selsano.view.features.profile.presentation.editProfile.UserImageCoroutine
import upload.UploadProfileImageError
import app.ui.model.UploadProfileImageSuccess
import app.uimodel3.ForgotPasswordFailure
import kotlinx.coroutines.delay
import selsano.view.features.profile.presentation.editProfile.EditProfileViewModel
import selsano.view.features.profile.presentation.news.NewsFragment
import selsano.view.features.profile.presentation.news.PageState as NewsPageState
import selsano.view.features.profile.presentation.news.FetchNewsSuspend
import selsano.view.databinding.FragmentNewsBinding
import adapter.NewsAdapter
import newsfeed.NewsListItem
import app.ui.events.ContentListLoader
import app.ui.model.WrapperSuccess
import app.ui.model.ProfileListErrorState
import selsano.view.features.profile.presentation.news.NewsViewModel
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment
import selsano.view.features.profile.presentation.notificationSettings.PageState as NotificationSettingsPageState
import app.model2.PushNotificationsSuccess
import app.ui.model.NotificationsAdapterUiModel
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsViewModel
import selsano.view.features.profile.presentation.photoGallery.PhotoGalleryFragment
import selsano.view.features.profile.presentation.photoGallery.PageState as PhotoGalleryPageState
import selsano.view.features.profile.presentation.photoGallery.fetchPhotoGallery
import selsano.view.databinding.FragmentPhotoGalleryBinding
import app.photogallery.PhotoGalleryAdapter
import selsano.view.features.profile.presentation.photoGallery.PhotoGalleryViewModel
import selsano.view.features.profile.presentation.references.ReferencesFragment
import selsano.view.features.seriesdetail.presentation.summary.SeriesSummaryFragment
import selsano.view.features.splash.presentation.PageState as SplashPageState
import selsano.view.features.splash.presentation.SplashViewModel
import selsano.view.utils.extensions.loadInterstitialAd
import selsano.view.utils.extensions.navController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.home.mapper.HomeMappers
import app.result2.SeriesDetailUiModel
import app.ui.model.ReferenceAdapterUiModel
import kotlinx.coroutines.sync.Mutex
import ui.notifications.NotificationSettingsAdapter
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import app.uimodel3.ForgotPasswordSuccess
import app.videoplayer.VideoContentDetailFragment
import ads.toRewardedError
import app.continuewatching.ContinueWatchingViewHolder
import java.io.IOException

/**
 * The kind selects the branch in invoke. Kinds 0 to 28 each have their own branch, and any other
 * value, negative ones included, falls to the last branch, which treats the target as a
 * VideoPlayerFragment. Some kinds share behaviour: 3 and 15 both return componentTypeAt for the
 * argument.
 */
class ViewStateHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Always builds kind 4, so invoking the result unlocks the given mutex. Mutex.unlock throws
     * when the mutex is not locked, so such a handler may only be invoked while the lock is held.
     */
    constructor(mutex: Mutex, owner: Any?) : this(mutex as Any?, 4)

    // The signed-in user's saved, followed and remaining lists (the shared AnalyticsTracker) are
    // fetched again, then the view model reloads its content.
    private fun refreshUserContents(vm: BaseContentViewModel, screenName: String) {
        // The reload is launched in the view model's scope, not the view's, so it keeps running
        // when the fragment's view is destroyed and stops only when the view model is cleared. The
        // call returns at once, before the lists are fetched.
        vm.viewModelScope.launch { ContentActionCoroutine(vm, screenName, true, null).invoke(this) }
    }

    // VideoContentDetailFragment: observe the player page's PageState
    private fun onVideoContentDetailState(value: Any?): Any? {
        // Kind 28 requires this target type, and the value must be the player page's PageState, or
        // these casts throw.
        val fragment = target as VideoContentDetailFragment
        val state = value as PlayerPageState
        // This when is the returned value and has no else branch, so it must name every event; a
        // new PlayerAction constant needs its own branch here before the code compiles.
        return when (state.event) {
            // The load is tagged with this fragment's class name.
            PlayerViewModel.PlayerAction.INITIAL -> {
                // With no args or no url the load still runs, with an empty content slug.
                fragment.getViewModel().loadContentData(
                    fragment.args?.url ?: "",
                    VideoContentDetailFragment::class.java.simpleName
                )
                Unit
            }

            PlayerViewModel.PlayerAction.PLAYER_PAGE_DETAILS_RESPONSE_RECEIVED -> {
                // Only a success or an error state acts here; any other answer state changes
                // nothing.
                when (val response = state.playerPageApiState) {
                    is PlayerPageSuccess -> onPlayerPageLoaded(fragment, response.uiModel)
                    is PlayerPageError -> fragment.handleEvent(response.error)
                    else -> {}
                }
                Unit
            }

            // Content data answers need no work in this handler.
            PlayerViewModel.PlayerAction.CONTENT_DATA_RESPONSE_RECEIVED -> Unit

            PlayerViewModel.PlayerAction.USER_ADD_CONTENT_RESPONSE_RECEIVED -> {
                val result = state.addUserContentUpdateState
                // Failed or pending adds change nothing: buttons and lists are touched only for
                // ContentSuccess.
                if (result is ContentSuccess) {
                    when (result.contentType) {
                        // The follow button turns on when the answer carries data and off when
                        // data is null. SAVED does the same for the save button. Other list types
                        // set no button but still reload the lists.
                        ListFilter.FOLLOWS -> fragment.setFollowButtonState(result.data != null)
                        ListFilter.SAVED -> fragment.setSaveButtonState(result.data != null)
                        else -> {}
                    }
                    // Both reloads start here without waiting for each other: the lists run in the
                    // view model's scope, and the button states run in the view's lifecycle scope,
                    // which drops that work if the view is destroyed first.
                    refreshUserContents(fragment.getViewModel(), VideoContentDetailFragment::class.java.simpleName)
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.refreshButtonStates()
                    }
                }
                Unit
            }

            PlayerViewModel.PlayerAction.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                val result = state.removeContentUpdateState
                if (result is ContentSuccess) {
                    when (result.contentType) {
                        // Unlike the add branch, a successful removal always turns the button off,
                        // whatever data the answer holds.
                        ListFilter.FOLLOWS -> fragment.setFollowButtonState(false)
                        ListFilter.SAVED -> fragment.setSaveButtonState(false)
                        else -> {}
                    }
                    refreshUserContents(fragment.getViewModel(), VideoContentDetailFragment::class.java.simpleName)
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.refreshButtonStates()
                    }
                }
                Unit
            }
        }
    }

    // The player page answer arrived: the detail is shown, the ads requested and the watch
    // reported. `video` is overwritten even when the answer is null; the rest needs a series.
    private fun onPlayerPageLoaded(fragment: VideoContentDetailFragment, page: PlayerPageUiModel?) {
        fragment.video = page
        // Stops here when the page, its data or its series is null, so none of the steps below
        // run: no UI, analytics, push event, playback or stateHandler call.
        val series = page?.data?.series ?: return
        val vm = fragment.getViewModel()
        // A null ancestor list acts as empty. isMovie is then false, followSlug null, both
        // analytics categories null, and the ad category SERIES.
        val ancestors = series.ancestors.orEmpty()
        // Only the first ancestor decides `isMovie`, while the followed series comes from the
        // first series or TV show ancestor anywhere in the list.
        val isMovie = ancestors.firstOrNull()?.contentType == "MovieContainer"
        // These fragment fields are all set before refreshButtonStates is called below.
        fragment.currentContentSlug = series.id
        // Example: ancestors of types MovieContainer then SerieContainer give isMovie true and the
        // second ancestor's id as followSlug.
        fragment.followSlug = ancestors.firstOrNull {
            it.contentType == "SerieContainer" || it.contentType == "TVShowContainer"
        }?.id
        fragment.analyticsContentSlug = series.ixName

        // When the parent is not a VideoPlayerFragment, playerFragment is null. The detail
        // container is then not shown, and no playback is reported further down.
        val playerFragment = fragment.parentFragment as? VideoPlayerFragment
        val playerBinding = playerFragment?.binding as FragmentVideoPlayerBinding?
        if (playerBinding != null) {
            playerBinding.detailContainer.visibility = View.VISIBLE
        }
        fragment.refreshButtonStates()

        // These flags are exact string matches against the ancestors' names, so any other
        // spelling or case gives false.
        val isProgram = ancestors.any { it.ixName == "programlar" }
        val isCurrent = ancestors.any { it.ixName == "guncel" }
        // Program content gets the PROGRAMS ad category; everything else, movies included, gets
        // SERIES.
        val adCategory = if (isProgram) AdCategory.PROGRAMS else AdCategory.SERIES

        // With no binding the whole view block is skipped, including the layout switch and both ad
        // requests. Analytics, the push event, playback and the stateHandler call still run.
        val binding = fragment.binding as FragmentVideoContentDetailBinding?
        if (binding != null) {
            val contentRoot = binding.contentRoot
            val coordinator = binding.coordinator
            val scrollHost = binding.scrollHost
            val detailLayout = binding.detailLayout
            binding.titleText.text = series.title
            // A missing description is passed on as an empty string.
            com.google.android.material.datepicker.e_2.x(binding.summaryText, series.description ?: "")
            // The expander update is posted by collapseDescription, so it runs after the
            // summary view has handled its new text.
            fragment.collapseDescription()
            // The poster is the first file whose metadata section is exactly "vr-poster", or else
            // the first file of any kind. With no files, or a null url, no image is loaded and the
            // view keeps whatever it showed before.
            val posterUrl = (series.files?.firstOrNull { it.metadata?.section == "vr-poster" }
                ?: series.files?.firstOrNull())?.url
            if (posterUrl != null) {
                AppUtils.loadImage(binding.posterImage, posterUrl, 0)
            }
            // The scroll layout is applied when `detailLayout` sits inside a ScrollView under
            // `scrollHost`. The detail view and ads below are bound on every response, whichever
            // layout is applied.
            val isScrollLayoutApplied = (0 until scrollHost.childCount).any { scrollHost.getChildAt(it) is ScrollView }
            // The second check keeps this step from repeating: a later movie answer, with the
            // ScrollView already in place, skips the move. A movie answer with the layout applied,
            // or a non-movie answer without it, changes nothing.
            if (isMovie && !isScrollLayoutApplied) {
                // Movies show their details in a scroll view instead of the coordinator
                coordinator.visibility = View.GONE
                // A view can have only one parent, so `detailLayout` must leave `contentRoot`
                // before it goes into the ScrollView; otherwise `addView` throws.
                contentRoot.removeView(detailLayout)
                // The new ScrollView wraps only detailLayout and is appended after scrollHost's
                // existing children.
                val scrollView = ScrollView(fragment.requireContext())
                scrollView.addView(detailLayout)
                scrollHost.addView(scrollView)
            } else if (!isMovie && isScrollLayoutApplied) {
                coordinator.visibility = View.VISIBLE
                // The children are copied into a list first, because removing a view from
                // scrollHost while looping over its indices would shift the later ones.
                val children = (0 until scrollHost.childCount).map { scrollHost.getChildAt(it) }
                for (view in children) {
                    if (view is ScrollView) {
                        // Reverses the move above in the same order: out of the ScrollView first,
                        // then back into contentRoot. There addView appends it after contentRoot's
                        // other children rather than at its old position.
                        view.removeView(detailLayout)
                        contentRoot.addView(detailLayout)
                        // Asks for a new layout pass now that detailLayout has a new parent.
                        detailLayout.requestLayout()
                        // Removing the emptied ScrollView leaves scrollHost with no ScrollView
                        // child, so the next answer reads the scroll layout as not applied.
                        scrollHost.removeView(view)
                    }
                }
            }
            // The season count comes from the property named exactly "SeasonCount". A value of 3
            // gives 3, and a missing property or null value gives 1.
            val seasons = series.properties
                ?.firstOrNull { it.ixName == "SeasonCount" }
                ?.value
                ?.toInt() ?: 1
            // A missing id or title becomes an empty string, and the relative path is empty
            // without args. The first ancestor's url is passed, or null when there are no
            // ancestors.
            val detailInfo = ContentItem(
                series.id ?: "", series.title ?: "", fragment.args?.relativePath() ?: "",
                series.description, seasons, isProgram, isMovie, isCurrent,
                ancestors.firstOrNull()?.url, "player", series.url, series.subMenuItems
            )
            vm.contentDetails = detailInfo
            // The detail view is bound to the fragment's view lifecycle and child fragment manager
            // on every answer that reaches this block.
            binding.contentDetailView.bind(detailInfo, fragment.childFragmentManager, fragment.viewLifecycleOwner)

            // The targeting value is the content path, the extracted path and the content id
            // joined by commas. For example, "a", "b" and id "42" give "a,b,42".
            val extractedPath = vm.contentId ?: ""
            // removePrefix strips one leading slash only, so "/a" becomes "a" but "//a" becomes
            // "/a". An empty id leaves a trailing comma, as in "a,b,".
            val targeting = "${detailInfo.path.removePrefix("/")},${extractedPath.removePrefix("/")},${detailInfo.id}"
            // The interstitial gets the targeting string as a plain value, while the banner below
            // gets it wrapped in a one-item list. Both use the same ad category.
            fragment.requireActivity().loadInterstitialAd(
                AdPlacement.adUnit(AdPlacement.INTERSTITIAL, adCategory).adUnitId,
                mapOf("selsano_kategori" to targeting)
            )
            binding.adView.setDataLazy(
                AdPlacement.adUnit(AdPlacement.FIRST, adCategory)
                    .toViewData(mapOf("selsano_kategori" to listOf(targeting)))
            )
            Log.d("VideoContentDetailFragment", "extractedPath: $extractedPath")
        }

        // Missing content fields go into the bundle as null strings rather than being left out.
        val bundle = Bundle()
        // These keys are filled on every answer that has a series, so a repeated answer logs the
        // watch event again, unlike the push event below.
        bundle.putString(AnalyticsParam.CONTENT_ID.key, series.id)
        bundle.putString(AnalyticsParam.CONTENT_TITLE.key, series.title)
        // The first two ancestors' titles become the two categories; getOrNull gives null rather
        // than throwing when there are fewer.
        bundle.putString(AnalyticsParam.CONTENT_CATEGORY1.key, ancestors.getOrNull(0)?.title)
        bundle.putString(AnalyticsParam.CONTENT_CATEGORY2.key, ancestors.getOrNull(1)?.title)
        bundle.putBoolean(AnalyticsParam.IS_LOGIN.key, vm.userStore.isLoggedIn())
        // True only when args exist and isTrailer is true.
        bundle.putBoolean(AnalyticsParam.IS_TRAILER.key, fragment.args?.isTrailer == true)
        bundle.putString(AnalyticsParam.CONTENT_TYPE.key, series.contentType)
        bundle.putString(AnalyticsParam.SCREEN_NAME.key, fragment.args?.fromPage)
        fragment.firebaseAnalyticsHelper.logCapraEvent(AnalyticsEvent.WATCH_CONTENT, bundle)

        // The flag is cleared before the event is built, so one page load sends at most one
        // push event, even if more answers arrive.
        if (fragment.isFirstLoad) {
            fragment.isFirstLoad = false
            // The followed series' name is the slug; the content's own url is used when there
            // is none.
            val slug = ancestors.firstOrNull {
                // Example: with no series or TV show ancestor, a url ending in "/shows/abc" gives
                // "abc". A url without any slash is used whole, and a null url leaves slug null.
                it.contentType == "SerieContainer" || it.contentType == "TVShowContainer"
            }?.ixName ?: series.url?.substringAfterLast('/')
            // One event code is used for TVShow content and the other for every other content
            // type, a null one included.
            val eventCode = if (series.contentType == "TVShow") "ejord" else "sedwd"
            // A null slug adds nothing after the fixed prefix, while the map still carries the
            // null slug.
            val url = "https://www.tv-channel.example/" + (slug?.removePrefix("/") ?: "")
            val event = ObsalioEventGeneric(eventCode, mapOf("url" to url, "slug" to slug))
            // The scope is created here and tied to no lifecycle, so the send is not cancelled
            // when the fragment or its view goes away.
            CoroutineScope(Dispatchers.IO).launch {
                Obsalio.sendEvent(event)
            }
        }

        // The page's media file plays in the host's player (as a trailer page hands its source on):
        // the Dailymotion ad key-values go as the player's custom params, the content url as its
        // description url.
        fragment.videoSource = series.mediaFiles?.let { com.bumptech.glide.f_2.E(it) }
        // Without media files videoSource is null and this block is skipped.
        fragment.videoSource?.let { source ->
            val ad = page.dailymotionAdData
            // With no ad data the params map is null; otherwise each missing field becomes an
            // empty string. The trailer flag is false unless args say true, and a missing parent
            // player skips the call.
            playerFragment?.reportPlayback(source, ad?.let { mapOf("keyValues" to (it.keyValues ?: ""), "dynamicIU" to (it.dynamicIU ?: ""),
                "otherParams" to (it.otherParams ?: ""), "customParams" to (it.customParams ?: "")) }, null, fragment.args?.isTrailer == true, series.url)
        }

        // Runs after all the UI, analytics and push work above: the host keeps the loaded
        // series.
        fragment.stateHandler?.invoke(series)
    }

    /**
     * The result is Unit for most kinds, null for kind 24, and the called method's own result for
     * kinds 3, 7, 8, 15 and 28.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {

        // DiscoverMainFragment: observe the discover PageState
        0 -> {
            val fragment = target as DiscoverMainFragment
            val state = p1 as PageState
            when (state.event) {
                DiscoverViewModel.DiscoverEvent.INITIAL -> {
                    fragment.getViewModel().loadContent("DiscoverMainFragment", true)
                }

                // Unlike the other observers here, this one reloads the lists on any add or remove
                // answer, without checking for ContentSuccess.
                DiscoverViewModel.DiscoverEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED -> refreshUserContents(fragment.getViewModel(), "DiscoverMainFragment")
                DiscoverViewModel.DiscoverEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> refreshUserContents(fragment.getViewModel(), "DiscoverMainFragment")
                else -> {
                }
            }
            Unit
        }

        // Rewarded ad failed to load: report the error to the callback and log it
        1 -> {
            // The cast checks only that the target is a two-argument function, not its parameter
            // types. A callback of other types therefore fails only when called.
            @Suppress("UNCHECKED_CAST")
            val callback = target as (Boolean, String) -> Unit
            val error = p1 as LoadAdError
            // The callback is told false with a message built from the error, and it runs before
            // the logs.
            callback.invoke(false, error.toRewardedError().toUserMessage())
            Log.w("RewardedExt", "Ad failed to load >> message: ${error.message}")
            // Each log line converts the error again; the three lines show the raw message, the
            // converted error and the user message.
            Log.w("RewardedExt", "Ad failed to load >> toRewardedError: ${error.toRewardedError()}")
            Log.w("RewardedExt", "Ad failed to load >> toUserMessage: ${error.toRewardedError().toUserMessage()}")
            Unit
        }

        // EditProfileFragment: observe its PageState
        2 -> {
            val fragment = target as EditProfileFragment
            val state = p1 as EditProfilePageState
            // Read before the switch, since the image answer and LEAVED_PAGE both render this same
            // state.
            val profileImage = state.getUserImageApiState

            // This inner when is the value of the branch, so it must name every event.
            when (state.event) {
                EditProfileViewModel.EditProfileState.INITIAL -> {
                    val vm = fragment.getViewModel()
                    // The image load runs in the view model's scope and starts again on each
                    // INITIAL state.
                    vm.viewModelScope.launch { vm.UserImageCoroutine() }
                    Unit
                }

                EditProfileViewModel.EditProfileState.FORGOT_PASSWORD_RESPONSE_RECEIVED -> {
                    when (val forgotPassword = state.forgetPasswordApiState) {
                        is ForgotPasswordFailure -> {
                            // A failure without a ui model shows nothing.
                            forgotPassword.uiModel?.let { fragment.handleEvent(it) }
                            Unit
                        }
                        is ForgotPasswordSuccess -> {
                            val response = forgotPassword.uiModel
                            // Only the exact status "success" starts the countdown; any other or
                            // missing status shows an error.
                            if (response?.data?.status == "success") {
                                val counterBinding = fragment.binding as FragmentEditProfileBinding?
                                if (counterBinding != null) {
                                    counterBinding.motionLayout.transitionToState(R.id.profileForgotPasswordCounterAnimation)
                                }

                                // A running countdown is cancelled before a new one starts, so two
                                // timers never write to tvCounter at once.
                                fragment.job?.cancel(null)
                                fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    // With timeoutMs 60000 the counter shows 60, then 59 and so on
                                    // down to 1, one step per second. The loop ends with 1 still
                                    // shown.
                                    var seconds = fragment.timeoutMs / 1000
                                    while (seconds > 0) {
                                        // The binding is read again each second, and the job runs
                                        // in the view's lifecycle scope, so it stops with the
                                        // view.
                                        fragment.binding?.tvCounter?.text = seconds.toString()
                                        delay(1000)
                                        seconds--
                                    }
                                }

                                val buttonBinding = fragment.binding as FragmentEditProfileBinding?
                                if (buttonBinding != null) {
                                    val button = buttonBinding.tvChangePassword
                                    // The change-password button is dimmed and made unclickable,
                                    // and nothing in this handler turns it back on.
                                    button.alpha = 0.3f
                                    button.isClickable = false
                                }
                            } else {
                                // The message is the first result entry as text; with no result
                                // entries, the generic change-password error string is shown.
                                val message = response?.data?.result?.getOrNull(0)?.toString()
                                    ?: fragment.getString(R.string.change_password_error_occurred)
                                fragment.showErrorMessage(message)
                            }
                            Unit
                        }
                        else -> Unit
                    }
                }

                EditProfileViewModel.EditProfileState.UPLOAD_PROFILE_IMAGE_RESPONSE_RECEIVED -> {
                    when (val upload = state.profileImageApiState) {
                        is UploadProfileImageError -> {
                            fragment.handleEvent(upload.error)
                            Unit
                        }
                        is UploadProfileImageSuccess -> {
                            val vm = fragment.getViewModel()
                            // A successful upload reloads the profile image in the view model's
                            // scope, then shows the success message through the main activity.
                            vm.viewModelScope.launch { vm.UserImageCoroutine() }
                            val activity = fragment.mainActivity()
                            activity.showSuccess(fragment.getString(R.string.change_profile_picture_success))
                            Unit
                        }
                        else -> Unit
                    }
                }

                EditProfileViewModel.EditProfileState.USER_IMAGE_RESPONSE_RECEIVED -> {
                    fragment.renderState(profileImage)
                    Unit
                }

                EditProfileViewModel.EditProfileState.LEAVED_PAGE -> {
                    // Leaving the page renders the same image state as an image answer.
                    fragment.renderState(profileImage)
                    Unit
                }
            }
        }

        // Kinds 3 and 15 return the component type for the given Int.
        3 -> componentTypeAt(p1 as Int)

        // Mutex cancellation: release the lock
        4 -> {
            (target as Mutex).unlock(null)
            Unit
        }

        5 -> {
            // Kind 5: the argument is the url string, opened through the summary-to-in-app-view
            // navigation action.
            HomeMappers.navigateToUrl(
                R.id.action_seriesSummaryFragment_to_inAppViewFragment,
                target as SeriesSummaryFragment,
                p1 as String
            )
            Unit
        }

        // NewsFragment: observe its PageState
        6 -> {
            val fragment = target as NewsFragment
            val state = p1 as NewsPageState
            when (state.event) {
                NewsViewModel.NewsState.INITIAL -> {
                    // The view model is read through the fragment's getter and cast. A view model
                    // of another type throws at this point.
                    val vm = fragment.getViewModel() as NewsViewModel
                    // The news load runs in the view model's scope, so it outlives the view.
                    vm.viewModelScope.launch { FetchNewsSuspend(vm).run() }
                    Unit
                }

                NewsViewModel.NewsState.NEWS_RESPONSE_RECEIVED -> {
                    when (val newsState = state.getProfileListApiState) {
                        is WrapperSuccess -> {
                            val news = newsState.uiModel
                            // Rendering runs in the view's lifecycle scope. With no binding, or an
                            // adapter that is not a NewsAdapter, nothing is submitted.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                val binding = fragment.binding as FragmentNewsBinding?
                                (binding?.recyclerView?.adapter as? NewsAdapter)
                                    ?.submitList(ContentListLoader.NEWS.load(news) as List<NewsListItem>)
                            }
                            Unit
                        }
                        is ProfileListErrorState -> {
                            fragment.handleEvent(newsState.error)
                            Unit
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Kind 7 returns the path as the file system's onPathResult maps it, naming
        // listRecursively as the operation that produced it.
        7 -> (target as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")

        // Kind 8 returns whatever the DAO's query gives for the given connection.
        8 -> (target as MedicationDao_Impl).queryInConnection(p1 as SQLiteConnection)

        // okhttp's journal writer fault handler: a failed journal write marks the cache as having
        // journal errors (the flag is private to DiskLruCache, so it is set reflectively).
        9 -> {
            // The argument is only checked to be an IOException; it is neither rethrown nor
            // logged.
            p1 as IOException
            // The field is looked up by name on each call; getDeclaredField throws
            // NoSuchFieldException if DiskLruCache has no field of that name.
            DiskLruCache::class.java.getDeclaredField("hasJournalErrors")
                .apply { isAccessible = true }
                .setBoolean(target as DiskLruCache, true)
            Unit
        }

        // GalvaNixFragment: observe its PageState
        10 -> {
            val fragment = target as GalvaNixFragment
            val state = p1 as GalvaNixPageState
            // The view model is read once and shared by the branches below.
            val vm = fragment.getViewModel()

            when (state.pageState) {
                ShortsViewModel.ShortsEvent.INITIAL -> {
                    vm.loadPageContent()
                    Unit
                }

                ShortsViewModel.ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED -> {
                    // A content answer and leaving the page both pass the current content state to
                    // the fragment.
                    fragment.handleEvent(state.contentDataApiState)
                    Unit
                }

                ShortsViewModel.ShortsEvent.LEAVED_PAGE -> {
                    fragment.handleEvent(state.contentDataApiState)
                    Unit
                }

                ShortsViewModel.ShortsEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED -> {
                    // A null contentId is passed as an empty string, and the follow change runs in
                    // the view's lifecycle scope.
                    val contentId = vm.contentId ?: ""
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.changeUserContent(contentId, true)
                    }

                    // The confirmation snackbar is built only when the binding exists; the follow
                    // change above runs either way.
                    val ui = fragment.binding as FragmentGalvaNixBinding?
                    if (ui != null) {
                        val ctx = fragment.requireContext()
                        val rootView = ui.root
                        val onSeeAll = View.OnClickListener {
                            fragment.navController().navigate(R.id.action_GalvaNixFragment_to_userFollowFragment)
                        }
                        // The snackbar's own text is empty, and its visible content is the custom
                        // layout added below.
                        val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_SHORT)

                        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
                        val inflater = ctx.getSystemService("layout_inflater") as LayoutInflater
                        val snackbarBinding = CustomSnackbarDshortsContentFollowedBinding.inflate(inflater)

                        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val location = IntArray(2)
                        rootView.findViewById<View>(R.id.tvDescription).getLocationOnScreen(location)
                        // The bottom margin is a tenth of the root's height, so a 2000 px root
                        // lifts the layout 200 px.
                        params.setMargins(0, 0, 0, rootView.height / 10)
                        params.gravity = Gravity.NO_GRAVITY

                        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
                        // Index 0 puts the custom layout before the snackbar's built-in children.
                        snackbarView.addView(snackbarBinding.root, 0, params)
                        // Color 0 is fully transparent, so only the custom layout is visible.
                        snackbarView.setBackgroundColor(0)
                        // The text and the arrow share one listener, and both open the user follow
                        // screen.
                        snackbarBinding.tvSeeAll.setOnClickListener(onSeeAll)
                        snackbarBinding.ivRightArrow.setOnClickListener(onSeeAll)
                        snackbar.show()
                    }
                    Unit
                }

                ShortsViewModel.ShortsEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                    val contentId = vm.contentId ?: ""
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // Removal updates the same content with false and shows no snackbar.
                        fragment.changeUserContent(contentId, false)
                    }
                    Unit
                }

                // The detail itself is loaded and shown by the fragment's own content handling.
                ShortsViewModel.ShortsEvent.CONTENT_DETAIL_RECEIVED -> { if (state.contentDetailApiState is app.model2.UiSuccess) fragment.showShortDetail(); Unit }
            }
        }

        // NotificationSettingsFragment: observe its PageState
        11 -> {
            val fragment = target as NotificationSettingsFragment
            val state = p1 as NotificationSettingsPageState
            when (state.pageState) {
                // Nothing is loaded on INITIAL.
                NotificationSettingsViewModel.NotificationSettingsState.INITIAL -> Unit

                NotificationSettingsViewModel.NotificationSettingsState.SET_PUSH_NOTIFICATIONS_ENABLED_RESPONSE_RECEIVED -> {
                    val eventMsg = state.pushNotificationsEnabledApiState
                    // Only a success changes the list; other answers do nothing.
                    if (eventMsg is PushNotificationsSuccess) {
                        val binding = fragment.binding as FragmentNotificationSettingsBinding?
                        if (binding != null) {
                            val adapter = binding.rvSeriesAndPrograms.adapter as? NotificationSettingsAdapter
                            if (adapter != null) {
                                // One value from the answer is applied to every row, so the whole
                                // list turns on or off together.
                                val enabled = eventMsg.uiModel.isEnabled
                                // Each row must be a NotificationsAdapterUiModel, or this cast
                                // throws.
                                val mappedList = adapter.currentList.map { item ->
                                    (item as NotificationsAdapterUiModel).copy(isEnabled = enabled)
                                }
                                // The callback runs once the new list is committed and rebinds
                                // every row, including rows the diff finds unchanged.
                                adapter.submitList(mappedList) {
                                    adapter.notifyItemRangeChanged(0, mappedList.size)
                                }
                            }
                        }
                    }
                    Unit
                }
            }
        }

        // Kind 12 forwards the changed watch later data to the holder's callback.
        12 -> {
            (target as ContinueWatchingViewHolder).callback.onFeatureChanged(p1 as WatchLaterViewData)
            Unit
        }

        // ContinueWatchingFragment: any page state sends the current lists to the child pages again
        13 -> {
            val fragment = target as ContinueWatchingFragment
            fragment.sendResultToChild()
            Unit
        }

        // GalvaNixCategoriesFragment: category list received, the category page is shown again
        14 -> {
            val fragment = target as GalvaNixCategoriesFragment
            // The list is only type-checked; its items are not read here, and an argument that is
            // not a list throws.
            p1 as List<*>
            fragment.showCategoryFragment()
            Unit
        }

        15 -> componentTypeAt(p1 as Int)

        // Kinds 16 and 21 pass the clicked item to a presenter: here the FollowFeatureHandler's,
        // and in kind 21 the ListItemViewHolder's.
        16 -> {
            (target as FollowFeatureHandler).presenter.onFeatureClicked(p1 as ImageWithInfoViewData)
            Unit
        }

        // UserFollowFragment: observe its PageState
        17 -> {
            val fragment = target as UserFollowFragment
            val state = p1 as UserFollowPageState

            when (state.pageState) {
                UserFollowViewModel.UiEvent.INITIAL -> {
                    // INITIAL loads the follow list through the fragment.
                    fragment.loadFollows()
                    Unit
                }

                UserFollowViewModel.UiEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                    // Only a successful removal reloads the lists.
                    if (state.removeContentUpdateState is ContentSuccess) {
                        refreshUserContents(fragment.getViewModel(), "UserFollowFragment")
                    }
                    Unit
                }
            }
        }

        // PhotoGalleryFragment: observe its PageState
        18 -> {
            val fragment = target as PhotoGalleryFragment
            val state = p1 as PhotoGalleryPageState
            when (state.event) {
                PhotoGalleryViewModel.PhotoGalleryState.INITIAL -> {
                    val vm = fragment.getViewModel()
                    // The gallery load runs in the view model's scope.
                    vm.viewModelScope.launch { vm.fetchPhotoGallery() }
                    Unit
                }

                PhotoGalleryViewModel.PhotoGalleryState.PHOTO_GALLERY_RESPONSE_RECEIVED -> {
                    when (val galleryEvent = state.getProfileListApiState) {
                        is WrapperSuccess -> {
                            val photoGallery = galleryEvent.uiModel
                            // As in the news branch, a missing binding or another adapter type
                            // submits nothing.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                val binding = fragment.binding as FragmentPhotoGalleryBinding?
                                (binding?.rvPhotoGallery?.adapter as? PhotoGalleryAdapter)
                                    ?.submitList(ContentListLoader.PHOTO_GALLERY.load(photoGallery))
                            }
                            Unit
                        }
                        is ProfileListErrorState -> {
                            fragment.handleEvent(galleryEvent.error)
                            Unit
                        }
                        else -> Unit
                    }
                }
            }
        }

        19 -> {
            val holder = target as ActionButtonHolder
            // Kind 19 ignores its argument and calls the holder's onClick with Unit. Because the
            // cast is unchecked, an onClick taking another type fails only when called.
            @Suppress("UNCHECKED_CAST")
            val onClick = holder.onClick as (Unit) -> Unit
            onClick.invoke(Unit)
            Unit
        }

        // GalvaNixHomeFragment: observe the splash PageState for configuration values
        20 -> {
            val fragment = target as GalvaNixHomeFragment
            // settingsViewModel sends the configuration requests and also receives their answers
            // here.
            val splashViewModel = fragment.settingsViewModel
            val state = p1 as SplashPageState

            when (state.event) {
                SplashViewModel.Event.INITIAL -> {
                    // Two requests go out, and each answer comes back as its own
                    // CONFIGURATION_RESPONSE_RECEIVED state, so they may arrive in either order.
                    splashViewModel.fetchConfiguration(ConfigKey.IMAGE_BASE_URL, "GalvaNixHomeFragment")
                    splashViewModel.fetchConfiguration(ConfigKey.AD_REWARD_COIN_COUNT, "GalvaNixHomeFragment")
                    Unit
                }

                SplashViewModel.Event.CONFIGURATION_RESPONSE_RECEIVED -> {
                    when (val response = state.configurationApiState) {
                        is ConfigSuccess -> {
                            val config = response.uiModel
                            // Routing goes by the answer's type, so arrival order does not matter.
                            // A null model or any other type is ignored.
                            when (config?.type) {
                                ConfigKey.AD_REWARD_COIN_COUNT -> splashViewModel.onRewardCoinCount(config)
                                ConfigKey.IMAGE_BASE_URL -> splashViewModel.onImageBaseUrl(config)
                                else -> {
                                }
                            }
                            Unit
                        }
                        is ConfigError -> {
                            // A configuration error passes its action to the fragment's
                            // handleEvent.
                            fragment.handleEvent(response.action)
                            Unit
                        }
                        else -> Unit
                    }
                }
            }
        }

        21 -> {
            (target as ListItemViewHolder).presenter.onFeatureClicked(p1 as ImageWithInfoViewData)
            Unit
        }

        // WatchLaterFragment: observe its PageState
        22 -> {
            val fragment = target as WatchLaterFragment
            val state = p1 as WatchLaterPageState

            when (state.pageState) {
                WatchLaterViewModel.PageStatus.INITIAL -> {
                    // INITIAL loads the saved items.
                    fragment.loadSavedItems()
                    Unit
                }

                WatchLaterViewModel.PageStatus.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                    // The view model has already dropped the item from its list; the pages get the
                    // new list (and the count its new size) from loadSavedItems.
                    if (state.removeContentUpdateState is ContentSuccess) {
                        fragment.loadSavedItems()
                        // After a successful removal, the fragment's list and the view model's
                        // lists both reload.
                        refreshUserContents(fragment.getViewModel(), "WatchLaterFragment")
                    }
                    Unit
                }
            }
        }

        // Dailymotion's player controller, as IMA's pause callback: a reported pause clears the
        // pending play-then-pause (WebViewPlayerController's own pauseCallback does the same).
        23 -> {
            val controller = target as com.dailymotion.player.android.sdk.webview.WebViewPlayerController
            // A null or false argument leaves playThenPauseOnStart as it is.
            if (p1 as Boolean? == true) {
                controller.playThenPauseOnStart = false
            }
            Unit
        }

        // Keeps only today's entry in every stored date set and updates the stored counter
        24 -> {
            // Handles kind 24: Firebase's heartbeat storage (target) cleaning its DataStore up.
            // Every Set-valued preference is cut down to today's entry, or removed if it does not
            // hold today. The counter stores how many sets were kept.
            target!!
            val preferences = p1 as MutablePreferences
            // The counter key holds a Long, not a Set, so the loop below skips it.
            val countKey = longPreferencesKey("fire-count")
            var count = 0L
            // Example: with three date sets, two of them holding today, both become a one-item set
            // of today, the third is removed, and the counter is set to 2.
            for (entry in preferences.asMap().entries) {
                // Entries that are not sets are left untouched.
                if (entry.value !is Set<*>) {
                    continue
                }
                @Suppress("UNCHECKED_CAST")
                val key = entry.key as Preferences.Key<Set<String>>
                val dates = entry.value as Set<*>
                // Today's value is worked out again for every entry from the current time, as
                // the storage writes it: the UTC date, year first.
                val today = java.time.Instant.ofEpochMilli(System.currentTimeMillis())
                    .atOffset(java.time.ZoneOffset.UTC).toLocalDate().toString()
                // A set without today is dropped whole, whatever other dates it holds.
                if (!dates.contains(today)) {
                    preferences.remove(key)
                    continue
                }
                // Set.of gives an immutable one-item set.
                preferences[key] = java.util.Set.of(today)
                count += 1L
            }
            // When no set is kept, the counter key is removed rather than stored as 0.
            if (count == 0L) {
                preferences.remove(countKey)
            } else {
                preferences[countKey] = count
            }
            // This kind returns null rather than Unit.
            null
        }

        25 -> {
            val fragment = target as ReferencesFragment
            val reference = p1 as ReferenceAdapterUiModel
            // Opens the reference's page in the in-app view; the URL and the name are its
            // arguments.
            fragment.handleItemClick(reference)
            Unit
        }

        // Review flow finished: remember when the review was shown
        26 -> {
            // The preferences object comes from the target; the argument says whether the review
            // was shown.
            val preferences: SharedPreferences? = target as SharedPreferences?
            if (p1 as Boolean) {
                Log.d("ReviewManagerHelper", "Review gösterildi, sayaçlar sıfırlanıyor.")
                val sharedPrefs = preferences!!
                val editor = sharedPrefs.edit()
                // Only a true argument stores the current time in milliseconds under
                // last_review_date; false writes nothing.
                editor.putLong("last_review_date", System.currentTimeMillis())
                // apply writes in the background, so the call returns before the value reaches
                // disk.
                editor.apply()
            }
            Unit
        }

        // ContractsFragment: observe its PageState
        27 -> {
            val fragment = target as ContractsFragment
            val state = p1 as ContractsPageState
            when (state.event) {
                ContractsViewModel.ContractsUiState.INITIAL -> {
                    // A null contract id loads nothing.
                    fragment.contractId?.let { id ->
                        (fragment.getViewModel() as ContractsViewModel).fetchContract(id)
                    }
                    Unit
                }

                ContractsViewModel.ContractsUiState.CONTRACT_RESPONSE_RECEIVED -> {
                    when (val contractResponse = state.contractsApiState) {
                        is app.error2.Failure -> {
                            // A failure hands its error to handleEvent.
                            fragment.handleEvent(contractResponse.error)
                            Unit
                        }
                        is ContractsSuccess -> {
                            val contentText = contractResponse.data?.result?.text
                            // HTML markup is turned into styled text, and a null text becomes
                            // empty.
                            val spanned = Html.fromHtml(contentText ?: "")
                            // Copying the characters into a plain String drops the styles and
                            // links, so "<b>Hi</b>" ends up as plain "Hi".
                            val charArray = CharArray(spanned.length)
                            TextUtils.getChars(spanned, 0, spanned.length, charArray, 0)
                            // as? gives null for a missing binding or one of another type, and
                            // then nothing is shown.
                            val binding = fragment.binding as? FragmentContractsBinding
                            if (binding != null) {
                                binding.contractText.text = String(charArray)
                            }
                            Unit
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Kind 28 returns the result of the video detail handler.
        28 -> onVideoContentDetailState(p1)

        // VideoPlayerFragment: keep the loaded content
        else -> {
            val videoPlayer = target as VideoPlayerFragment
            // A null detail is stored too, which clears the previously kept content.
            val result = p1 as SeriesDetailUiModel?
            videoPlayer.contentInfo = result
            Unit
        }
    }
}
