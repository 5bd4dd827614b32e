/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: each instance holds
 * a case number and two objects, and onClick casts those objects to the types that case expects
 * and runs its action. Most cases forward to a callback or view model held by the target, some
 * build intents for viewing or sharing links, and case 19 builds a full-screen gallery dialog. The
 * objects are fixed at construction, so the listener acts on whatever state they hold at the
 * moment of the click.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import app.binding.FragmentEditProfileBinding
import app.binding.ShortPageBinding

import cards.CallbackHolder

import callbacks.MainActivityCallback

import coachactions.CoachMarkAction

import checks.Checks

import com.norlavik.vatan.citynews.CityNewsActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.datepicker.e_2
import com.lorlemex.norlavik.namazmodule.view.base.DialogDismissClickListener
import com.melvatec.pharmacysubapp.data.local.DistrictEntity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.SponsorHelper
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import app.feed.DayAdapter
import app.feed.DayViewHolder

import app.compat.DelegatingHandler

import gallery.adapter.GalleryItemViewHolder
import gallery.adapter.PhotoGalleryAdapter as GalleryAdapter

import guide.CoachMarkController

import selsano.view.R
import selsano.view.common.components.feature.ActivateState
import selsano.view.common.components.feature.BannerView
import selsano.view.common.components.feature.DShortPlayerView
import selsano.view.common.components.feature.DeactivateState
import selsano.view.common.components.feature.DiscoverItemView
import selsano.view.common.components.feature.DiscoverItemViewData
import selsano.view.common.components.feature.FeaturedShowListView
import selsano.view.common.components.feature.FeaturedShowListViewData
import selsano.view.common.components.feature.FeaturedShowViewData
import selsano.view.common.components.feature.ImageWithInfoView
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.PrimeTimeView
import selsano.view.common.components.feature.PrimeTimeViewData
import selsano.view.common.components.feature.ShortPageViewData
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import selsano.view.features.seriesdetail.presentation.summary.SeriesSummaryFragment

import app.ui.model.ContentUiModel
import app.ui.model.NotificationsAdapterUiModel

import ui.notifications.NotificationSettingsAdapter

import app.galvanix.feed.ContentAdapter

import app.photogallery.PhotoGalleryAdapter

import app.videoplayer.VideoPlayerFragmentData

import app.common.util.AppUtils

import ui.seriessummary.ShowSummaryData

/**
 * Click listener shared by several screens; [caseId] selects the action,
 * [target] and [argument] are the objects it works on.
 */
class ClickDispatcher(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    /**
     * Each branch casts target and argument to its own pair of types, so a listener built with a
     * mismatched pair fails with ClassCastException only when clicked, not when created. The
     * clicked view itself is used only by cases 1 and 16.
     */
    override fun onClick(view: View) {
        when (caseId) {
            // Passes the district bound to this listener to the search holder's click callback.
            0 -> (target as SearchAdapter.SearchViewHolder).clickListener.invoke(argument as DistrictEntity)
            1 -> {
                val onBalloonClickListener = target as OnBalloonClickListener?
                argument as Balloon
                // The balloon's own click listener (setOnBalloonClickListener) also applies its
                // dismiss-when-clicked setting, which Balloon keeps private.
                onBalloonClickListener?.onBalloonClick(view)
            }
            // As in case 1, a null listener turns the click into a no-op, and the Balloon cast
            // only checks the argument's type.
            2 -> {
                val onBalloonOverlayClickListener = target as OnBalloonOverlayClickListener?
                argument as Balloon
                onBalloonOverlayClickListener?.onBalloonOverlayClick()
            }
            3 -> {
                val dayAdapter = target as DayAdapter
                val dayViewHolder = argument as DayViewHolder
                val listener = dayAdapter.listener
                // -1 is RecyclerView's no-position value, reported for example for a holder whose
                // item was removed, so such a click is ignored. For a tap on row 2 while row 0 is
                // selected, the listener gets 2 first, then selectedIndex becomes 2 and every row
                // is rebound so both the old and the new selection redraw.
                if (dayViewHolder.adapterPosition != -1) {
                    listener.invoke(dayViewHolder.adapterPosition)
                    dayAdapter.selectedIndex = dayViewHolder.adapterPosition
                    dayAdapter.notifyDataSetChanged()
                }
            }
            4 -> {
                val seriesDetailFragment = target as SeriesDetailFragment
                val url = argument as String
                // An empty url never reaches the player; the fragment's context and the message go
                // to e_2.z instead.
                if (url.length == 0) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    val context = seriesDetailFragment.requireContext()
                    e_2.z(context, "Content url not found!")
                } else {
                    seriesDetailFragment.requireMainActivity().openVideoPlayer(
                        VideoPlayerFragmentData(url = url, fromPage = "Series Detail")
                    )
                }
            }
            5 -> {
                val activity = target as CityNewsActivity
                val url = argument as String
                (activity.binding.webView as WebView).loadUrl(url)
                (activity.binding.webView as WebView).clearHistory()
            }
            6 -> {
                val bannerView = target as BannerView
                val url = argument as String
                // ACTION_VIEW on the parsed url lets the system pick the app that opens it;
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // the url.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                bannerView.context.startActivity(intent)
            }
            7 -> {
                val discoverItemView = target as DiscoverItemView
                val discoverItemViewData = argument as DiscoverItemViewData
                val viewModel = discoverItemView.viewModel
                if (viewModel != null) {
                    // The view model's current action state decides the branch: ActivateState runs
                    // quaternaryAction, DeactivateState runs tertiaryAction, and any other state
                    // falls through to the item's own onClick. Without a view model the click does
                    // nothing.
                    val state = viewModel.actionType.k()
                    if (state is ActivateState) {
                        viewModel.quaternaryAction()
                    } else if (state is DeactivateState) {
                        viewModel.tertiaryAction()
                    } else {
                        discoverItemViewData.onClick.invoke(discoverItemViewData)
                    }
                }
            }
            8 -> {
                val featuredShowListViewData = target as FeaturedShowListViewData
                val featuredShowListView = argument as FeaturedShowListView
                val currentItem = (featuredShowListView.binding.viewPager as ViewPager2).currentItem
                // The pager's current page index picks the show, so the callback gets the item on
                // screen when the button was tapped; on the third page it gets items[2].
                featuredShowListViewData.onWatchShowClick.invoke(featuredShowListViewData.items[currentItem] as FeaturedShowViewData?)
            }
            9 -> {
                val imageWithInfoView = target as ImageWithInfoView
                val imageWithInfoViewData = argument as ImageWithInfoViewData
                val data = imageWithInfoView.data
                if (data != null) {
                    // Same choice as case 7, but actionType may be null here; a null actionType
                    // gives a null state, which matches neither class and runs the item's onClick.
                    val state = data.actionType?.k()
                    if (state is ActivateState) {
                        data.quaternaryAction()
                    } else if (state is DeactivateState) {
                        data.tertiaryAction()
                    } else {
                        imageWithInfoViewData.onClick.invoke(imageWithInfoViewData)
                    }
                }
            }
            10 -> PrimeTimeView.toggleVideoPlayer(target as PrimeTimeViewData, argument as PrimeTimeView)
            11 -> {
                val shortPageViewData = target as ShortPageViewData
                val shortPageBinding = argument as ShortPageBinding
                // The follow view is passed along with the data so the callback can act on the
                // button that was tapped.
                shortPageViewData.onFollowClickListener.invoke(
                    shortPageViewData,
                    shortPageBinding.rivFollow
                )
            }
            12 -> {
                val dShortPlayerView = target as DShortPlayerView
                val playerView = argument as PlayerView
                val data = dShortPlayerView.data
                // Without bound data there is nothing to share and the click is ignored; otherwise
                // the description and selfPath go to the deep-link share helper with the player
                // view's context.
                if (data != null) {
                    val context = playerView.context
                    AppUtils.shareDeepLink(context, data.description, data.selfPath)
                }
            }
            13 -> {
                val editProfileFragment = target as EditProfileFragment
                argument as FragmentEditProfileBinding
                // The reset-password link: the fragment requests the reset mail.
                editProfileFragment.sendResetMail()
            }
            14 -> {
                val seriesSummaryFragment = target as SeriesSummaryFragment
                val summaryLink = (argument as ShowSummaryData).summaryLink
                // ACTION_SEND with a text/plain body carrying the summary link; the chooser, given
                // no title, lets the user pick the app that receives it.
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", summaryLink)
                intent.type = "text/plain"
                seriesSummaryFragment.startActivity(Intent.createChooser(intent, null))
            }
            // Cases 15, 17 and 18 hand the argument to a callback stored on the target; case 16
            // instead passes the target as a url string, together with the image and the clicked
            // view, to SponsorHelper.
            15 -> (target as CallbackHolder).callback.invoke(argument as ImageWithInfoViewData)
            16 -> SponsorHelper.openBannerUrl(target as String, argument as ImageView, view)
            17 -> (target as NotificationSettingsAdapter).clickListener.invoke(argument as NotificationsAdapterUiModel)
            18 -> (target as PhotoGalleryAdapter).callback.invoke(argument as ContentUiModel)
            19 -> {
                val galleryItemViewHolder = target as GalleryItemViewHolder
                val galleryAdapter = argument as GalleryAdapter
                val bindingAdapterPosition = galleryItemViewHolder.bindingAdapterPosition
                val dialogGalleryBinding = galleryItemViewHolder.binding
                // Same -1 guard as case 3: a holder without a binding position opens nothing, and
                // that position is also the page the dialog starts on.
                if (bindingAdapterPosition != -1) {
                    val context = (dialogGalleryBinding.container as ConstraintLayout).context
                    // Prefer the hosting activity, fall back to the item's own context
                    val dialogContext: Context = e_2.h(context) ?: (dialogGalleryBinding.container as ConstraintLayout).context
                    // The zoom pages show the full current list, starting at the tapped index, so
                    // swiping in the dialog covers the whole gallery.
                    val imageZoomView = DelegatingHandler(galleryAdapter.currentList)
                    // The dialog uses the platform's black full-screen theme without a title bar;
                    // its layout is inflated without a parent and attached to the dialog later by
                    // setContentView.
                    val dialog = Dialog(dialogContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                    val dialogView = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_gallery, null)
                    val viewPager = dialogView.findViewById<ViewPager2>(R.id.viewPagerGallery)
                    val dotsIndicator = dialogView.findViewById<DotsIndicator>(R.id.dotsIndicator)
                    viewPager.adapter = ContentAdapter(imageZoomView)
                    // Passing false jumps straight to the tapped page without a scroll animation,
                    // so tapping the fifth item opens the dialog on page 4.
                    viewPager.setCurrentItem(bindingAdapterPosition, false)
                    val adapter = viewPager.adapter
                    if (adapter != null) {
                        // The dots follow the pager and keep their count in step if the dialog's
                        // adapter contents change.
                        dotsIndicator.attachTo(viewPager)
                        // The close button dismisses this same dialog, and the dialog is only
                        // shown after its content view is set.
                        dialogView.findViewById<FrameLayout>(R.id.flCloseButton)
                            .setOnClickListener(DialogDismissClickListener(dialog, 4))
                        dialog.setContentView(dialogView)
                        dialog.show()
                    } else {
                        Checks.fail("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
                    }
                }
            }
            else -> {
                // Any caseId outside 0 to 19 lands here, and its pair must be the coach mark's
                // dismiss action and its controller. The dismiss runs before the controller's
                // callback.
                val dismissAction = target as CoachMarkAction
                val controller = argument as CoachMarkController
                dismissAction.invoke()
                (controller.callback as MainActivityCallback).invoke()
            }
        }
    }
}
