package selsano.view.features.discover.presentation

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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
import common.loadImage
import config.ConfigKey
import app.uimodel2.ActionUiModel as ConfigError
import app.uimodel2.SuccessUiModel as ConfigSuccess
import contentdetail.ContentDetailError
import contentdetail.ContentDetailLoading
import contentdetail.ContentDetailResponse
import contentdetail.ContentDetailSuccess
import contentinfo.ContentDetailInfo
import selsano.view.databinding.CustomSnackbarDshortsContentFollowedBinding
import selsano.view.databinding.FragmentGalvaNixBinding
import app.binding.FragmentContractsBinding
import app.binding.FragmentEditProfileBinding
import app.binding.FragmentNotificationSettingsBinding
import databinding.FragmentVideoContentDetailBinding
import app.binding.FragmentVideoPlayerBinding
import app.userfollow.ui.FollowFeatureHandler
import app.listing.ListItemViewHolder
import app.feed2.ContentSuccess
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
import app.ui.model.WrapperSuccess
import app.ui.model.ErrorState5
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
import selsano.view.utils.obsalio.ObsalioEventFactory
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
import util.orFalse
import app.videoplayer.VideoContentDetailFragment
import videodetail.VideoContentDetailState
import videodetail.VideoContentDetailViewModel
import ads.toRewardedError
import app.continuewatching.ContinueWatchingViewHolder
import java.io.IOException

/**
 * One function object serving many observers and callbacks: `kind` picks the branch and `target`
 * is that branch's receiver. Each branch casts both `target` and the argument to its own types, so
 * a wrong pairing fails with ClassCastException only when invoked. Most branches return Unit; kind
 * 24 returns null, and kinds 3, 7, 8, 9, 15 and 23 return whatever their delegated call returns.
 */
class ViewStateHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Always builds kind 4; the `owner` argument is not kept.
     */
    constructor(mutex: Mutex, owner: Any?) : this(mutex as Any?, 4)

    // VideoContentDetailFragment: observe VideoContentDetailState
    private fun onVideoContentDetailState(value: Any?): Any? {
        val fragment = target as VideoContentDetailFragment
        val state = value as VideoContentDetailState
        return when (state.type) {
            VideoContentDetailViewModel.StateType.INITIAL -> {
                // With no args or no id the load still runs, with an empty content id.
                fragment.viewModel().loadContentDetail(
                    fragment.contentArgs?.contentId ?: "",
                    VideoContentDetailFragment::class.java.simpleName
                )
                Unit
            }

            VideoContentDetailViewModel.StateType.CONTENT_DETAIL_RESPONSE_RECEIVED -> {
                val response = state.contentDetailResult
                if (response !is ContentDetailLoading) {
                    if (response is ContentDetailSuccess) {
                        val detailResponse = response.response
                        fragment.contentDetailResponse = detailResponse
                        // `contentDetailResponse` is overwritten even when it is null. `loaded`
                        // then stays null, so `onContentLoaded` is skipped.
                        val loaded: ContentDetailResponse?
                        if (detailResponse == null) {
                            loaded = detailResponse
                        } else {
                            val body = detailResponse.body
                            // Only the first container decides `isMovie`, while `seriesId` comes
                            // from the first series or TV show container anywhere in the list.
                            fragment.isMovie = body?.content?.containers?.firstOrNull()?.type == "MovieContainer"
                            fragment.contentId = body?.content?.id
                            fragment.seriesId = body?.content?.containers?.firstOrNull {
                                it.type == "SerieContainer" || it.type == "TVShowContainer"
                            }?.id
                            fragment.contentSlug = body?.content?.slug
                            val contentId = body?.content?.id
                            if (contentId != null) {
                                // The detail container is shown only when this fragment is hosted
                                // by a VideoPlayerFragment whose binding is alive.
                                val playerFragment = fragment.parentFragment as? VideoPlayerFragment
                                if (playerFragment != null) {
                                    val playerBinding = playerFragment.binding as FragmentVideoPlayerBinding?
                                    if (playerBinding != null) {
                                        playerBinding.detailContainer.visibility = View.VISIBLE
                                    }
                                }
                                // The callback is shared by both paths. Without a token, access is
                                // denied at once, before the binding below is filled. With a
                                // token, the check runs on the view lifecycle scope once the view
                                // is at least created.
                                val onAccessChecked: (Boolean) -> Unit = { hasAccess ->
                                    fragment.applyContentAccess(detailResponse, hasAccess)
                                }
                                val token = fragment.userToken
                                if (!token.isNullOrEmpty()) {
                                    val scope = fragment.viewLifecycleOwner.lifecycleScope
                                    scope.launchWhenCreated {
                                        fragment.checkContentAccess(contentId, onAccessChecked)
                                    }
                                } else {
                                    onAccessChecked.invoke(false)
                                }
                                loaded = detailResponse
                            } else {
                                // With no content id, access is applied as denied.
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.applyContentAccess(detailResponse, false)
                                }
                                loaded = detailResponse
                            }

                            val binding = fragment.binding as FragmentVideoContentDetailBinding?
                            if (binding != null) {
                                val contentRoot = binding.contentRoot
                                val coordinator = binding.coordinator
                                val broadcastTimeText = binding.broadcastTimeText
                                val scrollHost = binding.scrollHost
                                val detailLayout = binding.detailLayout
                                val content = body?.content
                                if (content != null) {
                                    val title = content.title
                                    val category = content.category
                                    content.containers?.firstOrNull {
                                        it.type == "SerieContainer" || it.type == "TVShowContainer" ||
                                            it.type == "MovieContainer"
                                    }
                                    if (title != null) {
                                        val playerFragment = fragment.parentFragment as? VideoPlayerFragment
                                        if (playerFragment != null) {
                                            playerFragment.binding as FragmentVideoPlayerBinding?
                                        }
                                    }
                                    binding.titleText.text = title
                                    val summary = content.summary
                                    com.google.android.material.datepicker.e_2.x(binding.summaryText, summary ?: "")
                                    // The binding is read again here. The expander update is
                                    // posted so it runs after the summary view has handled its new
                                    // text, not in the same pass as `setText`.
                                    val summaryBinding = fragment.binding as FragmentVideoContentDetailBinding?
                                    if (summaryBinding != null) {
                                        summaryBinding.summaryText.post {
                                            fragment.updateSummaryExpander(summaryBinding)
                                        }
                                    }
                                    if (category != null) {
                                        val broadcastTime = category.broadcastTime
                                        if (broadcastTime != null) {
                                            // An empty or missing broadcast time does not hide the
                                            // view; it keeps whatever visibility it had before.
                                            val text = broadcastTime.takeIf { it.isNotEmpty() }
                                            if (text != null) {
                                                broadcastTimeText.visibility = View.VISIBLE
                                                broadcastTimeText.text = fragment.viewModel().textFormatter.format(text)
                                            }
                                        }
                                    }
                                    val poster = content.poster
                                    if (poster != null) {
                                        val posterUrl = poster.url
                                        if (posterUrl != null) {
                                            binding.posterImage.loadImage(posterUrl)
                                        }
                                    }
                                    fragment.updateActionButtons()
                                    // `isScrollLayoutApplied` records whether `detailLayout` now
                                    // sits inside a ScrollView under `scrollHost`. The detail view
                                    // and ads below are only reached in the else branch, so a
                                    // response that first applies the scroll layout skips them.
                                    if (fragment.isMovie && !fragment.isScrollLayoutApplied) {
                                        // Movies show their details in a scroll view instead of the coordinator
                                        fragment.isScrollLayoutApplied = true
                                        coordinator.visibility = View.GONE
                                        // A view can have only one parent, so `detailLayout` must
                                        // leave `contentRoot` before it goes into the ScrollView;
                                        // otherwise `addView` throws IllegalStateException.
                                        contentRoot.removeView(detailLayout)
                                        val scrollView = ScrollView(fragment.requireContext())
                                        scrollView.addView(detailLayout)
                                        scrollHost.addView(scrollView)
                                    } else {
                                        if (fragment.isScrollLayoutApplied) {
                                            fragment.isScrollLayoutApplied = false
                                            coordinator.visibility = View.VISIBLE
                                            // The children are copied into a list first, because
                                            // `scrollHost` loses children inside the loop.
                                            val children = (0 until scrollHost.childCount).map { scrollHost.getChildAt(it) }
                                            for (view in children) {
                                                if (view is ScrollView) {
                                                    view.removeView(detailLayout)
                                                    contentRoot.addView(detailLayout)
                                                    detailLayout.requestLayout()
                                                    scrollHost.removeView(view)
                                                }
                                            }
                                        }
                                        if (fragment.isDetailVisible) {
                                            val id = content.id ?: ""
                                            val description = content.description
                                            // A missing SeasonCount property falls back to one
                                            // season. A non-numeric value makes `toInt` throw
                                            // NumberFormatException.
                                            val seasonCount = content.properties
                                                ?.firstOrNull { it.key == "SeasonCount" }
                                                ?.value
                                                ?.toInt()
                                            val seasons = seasonCount ?: 1
                                            // These flags are exact string matches against the
                                            // category fields, so any other spelling or case gives
                                            // false.
                                            val isProgram = category?.mainCategory == "programlar"
                                            val isMovieContent = content.contentType == "MovieContainer"
                                            val isCurrent = category?.subCategory == "guncel"
                                            val categoryUrl = category?.url
                                            val tags = content.tags
                                            val vm = fragment.viewModel()
                                            vm.contentDetail = ContentDetailInfo(
                                                id, title ?: "", fragment.contentArgs?.contentPath() ?: "",
                                                description, seasons, isProgram, isMovieContent, isCurrent,
                                                categoryUrl, "player", false, tags
                                            )
                                            val detailBinding = fragment.binding as FragmentVideoContentDetailBinding?
                                            if (detailBinding != null) {
                                                val detailInfo = fragment.viewModel().contentDetail
                                                if (detailInfo != null) {
                                                    detailBinding.contentDetailView.bind(
                                                        detailInfo,
                                                        fragment.childFragmentManager,
                                                        fragment.viewLifecycleOwner
                                                    )
                                                }
                                            }
                                            val detailInfo = fragment.viewModel().contentDetail
                                            if (detailInfo != null) {
                                                val pathSegment = bm.k_2.W(detailInfo.path, "/")
                                                val extractedSegment = bm.k_2.W(fragment.viewModel().extractedPath, "/")
                                                // Only program content gets the PROGRAMS ad
                                                // category; everything else, movies included, uses
                                                // SERIES.
                                                val adCategory =
                                                    if (detailInfo.isProgram) AdCategory.PROGRAMS else AdCategory.SERIES
                                                val activity = fragment.requireActivity()
                                                val adUnitId =
                                                    AdPlacement.adUnitFor(AdPlacement.INTERSTITIAL, adCategory).adUnitId
                                                // The targeting value is the two path segments and
                                                // the content id joined by commas. For example,
                                                // segments "a" and "b" with id "42" give "a,b,42".
                                                val targeting = mapOf(
                                                    "selsano_kategori" to "$pathSegment,$extractedSegment,${detailInfo.contentId}"
                                                )
                                                activity.loadInterstitialAd(adUnitId, targeting)
                                            }
                                        }
                                        val adBinding = fragment.binding as FragmentVideoContentDetailBinding?
                                        if (adBinding != null) {
                                            val detailInfo = fragment.viewModel().contentDetail
                                            if (detailInfo != null) {
                                                val adView = adBinding.adView
                                                val path = fragment.viewModel().extractedPath
                                                // The banner request is built from the same detail
                                                // info and extracted path as the interstitial above.
                                                adView.setDataLazy(
                                                    AdPlacement.toAdData(
                                                        AdPlacement.buildAdRequest(AdPlacement.FIRST, detailInfo, path)
                                                    )
                                                )
                                                Log.d(
                                                    "VideoContentDetailFragment",
                                                    "extractedPath: ${fragment.viewModel().extractedPath}"
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // No event is logged when the helper is null. Missing content fields
                            // go into the bundle as null strings rather than being left out.
                            val analyticsHelper = fragment.firebaseAnalyticsHelper
                            if (analyticsHelper != null) {
                                val contentType = body?.content?.contentType
                                val id = body?.content?.id
                                val title = body?.content?.title
                                val mainCategory = body?.content?.category?.mainCategory
                                val subCategory = body?.content?.category?.subCategory
                                val isLogin = fragment.viewModel().session.isLoggedIn()
                                val isTrailer = (fragment.contentArgs?.isTrailer).orFalse()
                                val screenName = fragment.contentArgs?.screenName
                                val bundle = Bundle()
                                bundle.putString(AnalyticsParam.CONTENT_ID.key, id)
                                bundle.putString(AnalyticsParam.CONTENT_TITLE.key, title)
                                bundle.putString(AnalyticsParam.CONTENT_CATEGORY1.key, mainCategory)
                                bundle.putString(AnalyticsParam.CONTENT_CATEGORY2.key, subCategory)
                                bundle.putBoolean(AnalyticsParam.IS_LOGIN.key, isLogin)
                                bundle.putBoolean(AnalyticsParam.IS_TRAILER.key, isTrailer)
                                bundle.putString(AnalyticsParam.CONTENT_TYPE.key, contentType)
                                bundle.putString(AnalyticsParam.SCREEN_NAME.key, screenName)
                                analyticsHelper.logCapraEvent(
                                    AnalyticsEvent.WATCH_CONTENT,
                                    android.support.v4.media.session.b_2.f(bundle)
                                )
                            }

                            // The flag is cleared before the event is built, so one flag set sends
                            // at most one event, even if more responses arrive.
                            if (fragment.shouldSendObsalioEvent) {
                                fragment.shouldSendObsalioEvent = false
                                val obsalioContent = body?.content
                                if (obsalioContent != null) {
                                    val container = com.bumptech.glide.f_2.z(obsalioContent.containers)
                                    var slug: String? = container?.slug
                                    // The category URL is used for the slug when no container is
                                    // found or the container has no slug.
                                    if (container == null || slug == null) {
                                        slug = obsalioContent.category?.url?.let { com.bumptech.glide.c_2.y(it) }
                                    }
                                    val eventCode = if (obsalioContent.contentType == "TVShow") "ejord" else "sedwd"
                                    val url = h2.a_2.i(
                                        "https://www.tv-channel.example/",
                                        slug?.let { com.bumptech.glide.c_2.r(it) }
                                    )
                                    val event = ObsalioEventFactory.create(url, slug, eventCode)
                                    // This scope is not tied to any lifecycle, so the send runs on
                                    // the IO pool even after the fragment is gone.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        Obsalio.sendEvent(event)
                                    }
                                }
                            }
                        }
                        // Runs only after all the UI, analytics and push work above, and only when
                        // the response carries content.
                        if (loaded != null) {
                            val loadedContent = loaded.body?.content
                            if (loadedContent != null) {
                                fragment.onContentLoaded?.invoke(loadedContent)
                            }
                        }
                    } else if (response is ContentDetailError) {
                        fragment.handleError(response.error)
                    }
                }
                Unit
            }

            VideoContentDetailViewModel.StateType.LEAVED_PAGE -> Unit

            VideoContentDetailViewModel.StateType.USER_ADD_CONTENT_RESPONSE_RECEIVED ->
                when (val result = state.addContentResult) {
                    is UserContentLoading, UserContentIdle -> Unit
                    is UserContentSuccess -> {
                        // After an add, followed or saved follows whether the result carries
                        // content. Other list types only refresh the user lists.
                        when (result.listType) {
                            UserListType.FOLLOWS -> fragment.setFollowed(result.content != null)
                            UserListType.SAVED -> fragment.setSaved(result.content != null)
                            else -> {}
                        }
                        fragment.mainActivity().refreshUserLists()
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.refreshUserState()
                        }
                        Unit
                    }
                }

            VideoContentDetailViewModel.StateType.USER_REMOVE_CONTENT_RESPONSE_RECEIVED ->
                when (val result = state.removeContentResult) {
                    is UserContentLoading, UserContentIdle -> Unit
                    is UserContentSuccess -> {
                        when (result.listType) {
                            // After a successful removal the flag is cleared unconditionally,
                            // whatever content the result carries.
                            UserListType.FOLLOWS -> fragment.setFollowed(false)
                            UserListType.SAVED -> fragment.setSaved(false)
                            else -> {}
                        }
                        fragment.mainActivity().refreshUserLists()
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.refreshUserState()
                        }
                        Unit
                    }
                }
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {

        // DiscoverMainFragment: observe the discover PageState
        0 -> {
            val fragment = target as DiscoverMainFragment
            val state = p1 as PageState
            when (state.event) {
                // Only INITIAL and the add/remove responses are acted on; every other state type
                // is ignored.
                DiscoverViewModel.DiscoverEvent.INITIAL -> {
                    fragment.getViewModel().loadContent("DiscoverMainFragment", true)
                }

                // Adding or removing content only refreshes the activity's user contents; this
                // fragment's own view is not touched.
                DiscoverViewModel.DiscoverEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED -> fragment.mainActivity().refreshUserContents()
                DiscoverViewModel.DiscoverEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> fragment.mainActivity().refreshUserContents()
                else -> {
                }
            }
            Unit
        }

        // Rewarded ad failed to load: report the error to the callback and log it
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = target as (Boolean, String) -> Unit
            val error = p1 as LoadAdError
            // The callback gets `false` and the user-facing message first; the three log lines
            // follow and change nothing.
            callback.invoke(false, error.toRewardedError().toUserMessage())
            Log.w("RewardedExt", "Ad failed to load >> message: ${error.message}")
            Log.w("RewardedExt", "Ad failed to load >> toRewardedError: ${error.toRewardedError()}")
            Log.w("RewardedExt", "Ad failed to load >> toUserMessage: ${error.toRewardedError().toUserMessage()}")
            Unit
        }

        // EditProfileFragment: observe its PageState
        2 -> {
            val fragment = target as EditProfileFragment
            val state = p1 as EditProfilePageState
            val profileImage = state.getUserImageApiState

            when (state.event) {
                EditProfileViewModel.EditProfileState.INITIAL -> {
                    val vm = fragment.getViewModel()
                    vm.viewModelScope.launch { vm.UserImageCoroutine() }
                    Unit
                }

                EditProfileViewModel.EditProfileState.FORGOT_PASSWORD_RESPONSE_RECEIVED -> {
                    when (val forgotPassword = state.forgetPasswordApiState) {
                        is ForgotPasswordFailure -> {
                            forgotPassword.uiModel?.let { fragment.handleEvent(it) }
                            Unit
                        }
                        is ForgotPasswordSuccess -> {
                            val response = forgotPassword.uiModel
                            if (response?.data?.status == "success") {
                                val counterBinding = fragment.binding as FragmentEditProfileBinding?
                                if (counterBinding != null) {
                                    // The motion transition starts before the countdown, so the
                                    // counter animation and the timer begin together.
                                    counterBinding.motionLayout.transitionToState(R.id.profileForgotPasswordCounterAnimation)
                                }

                                // Any earlier countdown is cancelled first so that only one timer
                                // drives the counter. The new job belongs to the view lifecycle
                                // and stops when the view is destroyed.
                                fragment.job?.cancel(null)
                                fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    var seconds = fragment.timeoutMs / 1000
                                    while (seconds > 0) {
                                        (fragment.binding as FragmentEditProfileBinding?)?.tvCounter?.text = seconds.toString()
                                        delay(1000)
                                        seconds--
                                    }
                                }

                                // The button is dimmed to 30% and made unclickable here. It is
                                // re-enabled elsewhere, if at all.
                                val buttonBinding = fragment.binding as FragmentEditProfileBinding?
                                if (buttonBinding != null) {
                                    val button = buttonBinding.tvChangePassword
                                    button.alpha = 0.3f
                                    button.isClickable = false
                                }
                            } else {
                                // Any status other than "success", including a missing result,
                                // shows the first server message, or the generic error string when
                                // there is none.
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
                            // The profile is reloaded after a successful upload so the new image
                            // comes from the server, not from local state.
                            val vm = fragment.getViewModel()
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
                    fragment.renderState(profileImage)
                    Unit
                }
            }
        }

        3 -> componentTypeAt(p1 as Int)

        // Mutex cancellation: release the lock
        4 -> {
            (target as Mutex).unlock(null)
            Unit
        }

        5 -> {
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
                    vm.viewModelScope.launch { FetchNewsSuspend(vm).run() }
                    Unit
                }

                NewsViewModel.NewsState.NEWS_RESPONSE_RECEIVED -> {
                    when (val newsState = state.getProfileListApiState) {
                        is WrapperSuccess -> {
                            val news = newsState.uiModel
                            // Rendering runs on the view lifecycle scope, so it is dropped if the
                            // view is destroyed first.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                val binding = fragment.binding as FragmentNewsBinding?
                                (binding?.recyclerView?.adapter as? NewsAdapter)?.submitList(news?.data?.content)
                            }
                            Unit
                        }
                        is ErrorState5 -> {
                            fragment.handleEvent(newsState.error)
                            Unit
                        }
                        else -> Unit
                    }
                }
            }
        }

        7 -> (target as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")

        8 -> (target as MedicationDao_Impl).queryActiveMedicationsWithDoses(p1 as androidx.sqlite.SQLiteConnection)

        // okhttp's journal writer fault handler: a failed journal write marks the cache as having
        // journal errors (the flag is private to DiskLruCache, so it is set reflectively).
        9 -> {
            p1 as IOException
            DiskLruCache::class.java.getDeclaredField("hasJournalErrors")
                .apply { isAccessible = true }
                .setBoolean(target as DiskLruCache, true)
            Unit
        }

        // GalvaNixFragment: observe its PageState
        10 -> {
            val fragment = target as GalvaNixFragment
            val state = p1 as GalvaNixPageState
            val vm = fragment.getViewModel()

            when (state.pageState) {
                ShortsViewModel.ShortsEvent.INITIAL -> {
                    vm.loadPageContent()
                    Unit
                }

                ShortsViewModel.ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED -> {
                    fragment.handleEvent(state.contentDataApiState)
                    Unit
                }

                ShortsViewModel.ShortsEvent.LEAVED_PAGE -> {
                    fragment.handleEvent(state.contentDataApiState)
                    Unit
                }

                ShortsViewModel.ShortsEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED -> {
                    val contentId = vm.contentId ?: ""
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.changeUserContent(contentId, true)
                    }

                    val ui = fragment.binding as FragmentGalvaNixBinding?
                    if (ui != null) {
                        val ctx = fragment.requireContext()
                        val rootView = ui.root
                        val onSeeAll = View.OnClickListener {
                            fragment.navController().navigate(R.id.action_GalvaNixFragment_to_userFollowFragment)
                        }
                        // The snackbar text is empty. All visible content comes from the
                        // custom layout added to the snackbar view below.
                        val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_SHORT)

                        // "layout_inflater" is the value of
                        // Context.LAYOUT_INFLATER_SERVICE.
                        val inflater = ctx.getSystemService("layout_inflater") as LayoutInflater
                        val snackbarBinding = CustomSnackbarDshortsContentFollowedBinding.inflate(inflater)

                        // -2 is WRAP_CONTENT for both width and height.
                        val params = FrameLayout.LayoutParams(-2, -2)
                        val location = IntArray(2)
                        rootView.findViewById<View>(R.id.tvDescription).getLocationOnScreen(location)
                        // The bottom margin is a tenth of the root height. A root 1920 px
                        // tall gives a 192 px margin.
                        params.setMargins(0, 0, 0, rootView.height / 10)
                        // 0 is Gravity.NO_GRAVITY.
                        params.gravity = 0

                        // The custom layout is inserted at index 0, ahead of the
                        // snackbar's own children. The background colour 0 is fully
                        // transparent, so only the custom layout shows.
                        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
                        snackbarView.addView(snackbarBinding.root, 0, params)
                        snackbarView.setBackgroundColor(0)
                        snackbarBinding.tvSeeAll.setOnClickListener(onSeeAll)
                        snackbarBinding.ivRightArrow.setOnClickListener(onSeeAll)
                        snackbar.show()
                    }
                    Unit
                }

                ShortsViewModel.ShortsEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                    val contentId = vm.contentId ?: ""
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.changeUserContent(contentId, false)
                    }
                    Unit
                }

                // The detail itself is loaded and shown by the fragment's own content handling.
                ShortsViewModel.ShortsEvent.CONTENT_DETAIL_RECEIVED -> Unit
            }
        }

        // NotificationSettingsFragment: observe its PageState
        11 -> {
            val fragment = target as NotificationSettingsFragment
            val state = p1 as NotificationSettingsPageState
            when (state.pageState) {
                NotificationSettingsViewModel.NotificationSettingsState.INITIAL -> Unit

                NotificationSettingsViewModel.NotificationSettingsState.SET_PUSH_NOTIFICATIONS_ENABLED_RESPONSE_RECEIVED -> {
                    val eventMsg = state.pushNotificationsEnabledApiState
                    if (eventMsg is PushNotificationsSuccess) {
                        val binding = fragment.binding as FragmentNotificationSettingsBinding?
                        if (binding != null) {
                            // Nothing changes if the binding is gone or the list adapter is
                            // not a NotificationSettingsAdapter.
                            val adapter = binding.rvSeriesAndPrograms.adapter as? NotificationSettingsAdapter
                            if (adapter != null) {
                                val enabled = eventMsg.uiModel.isEnabled
                                // Every row is copied with the single `enabled` value from the
                                // response; all other fields are kept.
                                val mappedList = adapter.currentList.map { item ->
                                    (item as NotificationsAdapterUiModel).copy(isEnabled = enabled)
                                }
                                // Once the new list is committed, every row is rebound,
                                // whether or not the differ saw a change.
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
            p1 as List<*>
            fragment.showCategoryFragment()
            Unit
        }

        15 -> componentTypeAt(p1 as Int)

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
                    fragment.loadFollows()
                    Unit
                }

                UserFollowViewModel.UiEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                    if (state.removeContentUpdateState is ContentSuccess) {
                        fragment.mainActivity().refreshUserContents()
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
                    vm.viewModelScope.launch { vm.fetchPhotoGallery() }
                    Unit
                }

                PhotoGalleryViewModel.PhotoGalleryState.PHOTO_GALLERY_RESPONSE_RECEIVED -> {
                    when (val galleryEvent = state.getProfileListApiState) {
                        is WrapperSuccess -> {
                            val photoGallery = galleryEvent.uiModel
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                val binding = fragment.binding as FragmentPhotoGalleryBinding?
                                (binding?.rvPhotoGallery?.adapter as? PhotoGalleryAdapter)
                                    ?.submitList(photoGallery?.data?.content)
                            }
                            Unit
                        }
                        is ErrorState5 -> {
                            fragment.handleEvent(galleryEvent.error)
                            Unit
                        }
                        else -> Unit
                    }
                }
            }
        }

        // The holder's click action is typed to take Unit and is called with it.
        19 -> {
            val holder = target as ActionButtonHolder
            @Suppress("UNCHECKED_CAST")
            val onClick = holder.onClick as (Unit) -> Unit
            onClick.invoke(Unit)
            Unit
        }

        // GalvaNixHomeFragment: observe the splash PageState for configuration values
        20 -> {
            val fragment = target as GalvaNixHomeFragment
            val splashViewModel = fragment.settingsViewModel
            val state = p1 as SplashPageState

            when (state.event) {
                // Two separate configuration requests are made. Each answer arrives as its own
                // CONFIGURATION_RESPONSE_RECEIVED state and is routed by its key below.
                SplashViewModel.Event.INITIAL -> {
                    splashViewModel.fetchConfiguration(ConfigKey.IMAGE_BASE_URL, "GalvaNixHomeFragment")
                    splashViewModel.fetchConfiguration(ConfigKey.AD_REWARD_COIN_COUNT, "GalvaNixHomeFragment")
                    Unit
                }

                SplashViewModel.Event.CONFIGURATION_RESPONSE_RECEIVED -> {
                    when (val response = state.configurationApiState) {
                        is ConfigSuccess -> {
                            val config = response.uiModel
                            // Configurations with any other key, or with no config at all, are
                            // ignored.
                            when (config?.type) {
                                ConfigKey.AD_REWARD_COIN_COUNT -> splashViewModel.onRewardCoinCount(config)
                                ConfigKey.IMAGE_BASE_URL -> splashViewModel.onImageBaseUrl(config)
                                else -> {
                                }
                            }
                            Unit
                        }
                        is ConfigError -> {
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
                    fragment.loadSavedItems()
                    Unit
                }

                WatchLaterViewModel.PageStatus.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                    // The view model has already dropped the item from its list; the pages get the
                    // new list (and the count its new size) from loadSavedItems.
                    if (state.removeContentUpdateState is ContentSuccess) {
                        fragment.loadSavedItems()
                        fragment.mainActivity().refreshUserContents()
                    }
                    Unit
                }
            }
        }

        23 -> com.dailymotion.player.android.sdk.webview.q_2.a(
            target as com.dailymotion.player.android.sdk.webview.q_2,
            p1 as Boolean
        )

        // Keeps only today's entry in every stored date set and updates the stored counter
        24 -> {
            // Handles kind 24. Every Set-valued preference is cut down to today's entry, or
            // removed if it does not hold today. The counter stores how many sets were kept.
            val storage = target as ub.h_2
            val preferences = p1 as h1.b_2
            // The counter holds a Long, so the Set check below skips it.
            val countKey = ub.h_2.c
            var count = 0L
            for (entry in preferences.a().entries) {
                if (entry.value !is Set<*>) {
                    continue
                }
                val key = entry.key as h1.f_2
                val dates = entry.value as Set<*>
                // Today's value is worked out again for every entry from the current time.
                val today = storage.d(System.currentTimeMillis())
                if (!dates.contains(today)) {
                    preferences.d(key)
                    continue
                }
                // A kept set always becomes a one-element set. For example, three sets of which
                // two hold today leave two sets of `{today}` and a counter of 2.
                preferences.e(key, java.util.Set.of(today))
                count += 1L
            }
            // A count of zero removes the counter key instead of storing 0.
            if (count == 0L) {
                preferences.d(countKey)
            } else {
                preferences.e(countKey, count)
            }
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
            // A non-Boolean argument throws ClassCastException. When the review was shown, null
            // preferences make `!!` throw.
            val savedTime: SharedPreferences? = target as SharedPreferences?
            if (p1 as Boolean) {
                Log.d("ReviewManagerHelper", "Review gösterildi, sayaçlar sıfırlanıyor.")
                val sharedPrefs = savedTime!!
                val editor = sharedPrefs.edit()
                // Stored as epoch milliseconds from the system clock.
                editor.putLong("last_review_date", System.currentTimeMillis())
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
                            fragment.handleEvent(contractResponse.error)
                            Unit
                        }
                        is ContractsSuccess -> {
                            val contentText = contractResponse.data?.result?.description
                            val spanned = Html.fromHtml(contentText)
                            // Copying the characters into a plain String drops every span from the
                            // parsed HTML, so the contract shows as unstyled text.
                            val charArray = CharArray(spanned.length)
                            TextUtils.getChars(spanned, 0, spanned.length, charArray, 0)
                            val binding = fragment.binding as? FragmentContractsBinding
                            if (binding != null) {
                                binding.tvContract.text = String(charArray)
                            }
                            Unit
                        }
                        else -> Unit
                    }
                }
            }
        }

        28 -> onVideoContentDetailState(p1)

        // VideoPlayerFragment: keep the loaded content
        else -> {
            val videoPlayer = target as VideoPlayerFragment
            val result = p1 as SeriesDetailUiModel?
            videoPlayer.contentInfo = result
            Unit
        }
    }
}
