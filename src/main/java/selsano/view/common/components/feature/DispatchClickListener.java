/*
 * Routes one click to one of many unrelated targets. The constructor stores an untyped target and
 * a kind number, and onClick casts the target to the type that kind expects and runs its action,
 * such as invoking a view-data callback, dismissing a bottom sheet or navigating up. If a kind is
 * paired with the wrong target type, the cast fails with a ClassCastException when the view is
 * clicked, not when the listener is built.
 */
package selsano.view.common.components.feature;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import app.codeless.BooleanUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.seriessummary.SeriesSummaryFragmentData;
import app.ui.sheet.RecommendedContentBottomSheet;
import app.ui.sheet.FollowContentBottomSheet;

import com.lorlemex.norlavik.namazmodule.view.verse.VerseShareBottomSheet;

import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment;
import selsano.view.features.profile.presentation.inAppView.InAppViewFragment;
import selsano.view.features.seriesdetail.presentation.summary.SeriesSummaryFragment;
import selsano.view.utils.extensions.DrawableExtensions;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 28 have their own case, and any other value is
     * treated as a RecommendedContentBottomSheet.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match what that kind casts it
     * to.
     */
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        // Each case returns right after its action, so no branch falls through into the next.
        switch (kind) {
            case 0:
                // View-data cases pass the data object to its own callback, so the callback knows
                // which item was clicked.
                ShortsContinueWatchingViewData shortsContinueWatchingViewData = (ShortsContinueWatchingViewData) obj;
                shortsContinueWatchingViewData.getOnClick().invoke(shortsContinueWatchingViewData);
                return;
            case 1:
                ((GalvaNixInformationBottomSheet) obj).dismiss();
                return;
            case 2:
                ((ShortsInformationBottomSheet) obj).dismiss();
                return;
            case 3:
                ((PlaybackSpeedBottomSheet) obj).dismiss();
                return;
            case 4:
                ((QualitySelectorBottomSheet) obj).dismiss();
                return;
            case 5:
                ((GalvaNixPlaybackSpeedBottomSheet) obj).dismiss();
                return;
            case 6:
                GalvaNixViewData shortsViewData = (GalvaNixViewData) obj;
                shortsViewData.getOnCLick().invoke(shortsViewData);
                return;
            case 7:
                ShortsCardViewData shortsCardViewData = (ShortsCardViewData) obj;
                shortsCardViewData.getOnClick().invoke(shortsCardViewData);
                return;
            case 8:
                DropDownView dropDownView = (DropDownView) obj;
                // The popup may not exist yet; when it is null the click does nothing, otherwise
                // it opens anchored below the binding's root text view.
                PopupWindow popupWindow = dropDownView.popupWindow;
                if (popupWindow != null) {
                    popupWindow.showAsDropDown((AppCompatTextView) dropDownView.binding.rootView);
                    return;
                }
                return;
            case 9:
                EpisodeItemViewData episodeItemViewData = (EpisodeItemViewData) obj;
                // Clicking the episode that is already current closes the dialog through
                // onDialogDismiss; any other episode goes to onClick.
                if (!episodeItemViewData.isCurrentEpisode) {
                    episodeItemViewData.onClick.invoke(episodeItemViewData);
                    return;
                } else {
                    episodeItemViewData.onDialogDismiss.invoke(kotlin.Unit.INSTANCE);
                    return;
                }
            case 10:
                FeaturedShowViewData featuredShowViewData = (FeaturedShowViewData) obj;
                // The callback runs only when the helper returns true for the button text or for
                // the deeplink URL; otherwise the click is ignored.
                if (com.bumptech.glide.c_2.u(featuredShowViewData.getButtonText()) || com.bumptech.glide.c_2.u(featuredShowViewData.getDeeplinkUrl())) {
                    featuredShowViewData.getOnClick().invoke(featuredShowViewData);
                    return;
                }
                return;
            case 11:
                HorizontalItemListViewData horizontalItemListViewData = (HorizontalItemListViewData) obj;
                // This branch fires the see-all callback, not an item click.
                horizontalItemListViewData.getOnSeeAllClick().invoke(horizontalItemListViewData);
                return;
            case 12:
                ImageWithInfoViewData imageWithInfoViewData = (ImageWithInfoViewData) obj;
                imageWithInfoViewData.getOnImageWithInfoRivLogoClick().invoke(imageWithInfoViewData);
                return;
            case 13:
                MenuView menuView = (MenuView) obj;
                // Deselects and forgets the current button before reporting LIVESTREAM to the
                // listener; when no listener is set, only the selection is cleared.
                MenuButtonView menuButtonView = menuView.currentButton;
                if (menuButtonView != null) {
                    menuButtonView.deselect();
                }
                menuView.currentButton = null;
                Function1 oneArgCallback = menuView.onMenuSelectedListener;
                if (oneArgCallback != null) {
                    oneArgCallback.invoke(ExploreDestination.LIVESTREAM);
                    return;
                }
                return;
            case 14:
                NotificationSettingsBottomSheet.openSettingsAndDismiss((NotificationSettingsBottomSheet) obj);
                return;
            case 15:
                NotificationsViewData notificationsViewData = (NotificationsViewData) obj;
                notificationsViewData.getOnClick().invoke(notificationsViewData);
                return;
            case 16:
                PhotoGalleryItemViewData photoGalleryItemViewData = (PhotoGalleryItemViewData) obj;
                photoGalleryItemViewData.onClick.invoke(photoGalleryItemViewData);
                return;
            case 17:
                PhotoGalleryViewData photoGalleryViewData = (PhotoGalleryViewData) obj;
                // This callback also takes an index, and the click always passes 0.
                photoGalleryViewData.getOnClick().invoke(0, photoGalleryViewData);
                return;
            case 18:
                PopularItemViewData popularItemViewData = (PopularItemViewData) obj;
                popularItemViewData.getOnClick().invoke(popularItemViewData);
                return;
            case 19:
                PremiumButtonViewData premiumButtonViewData = (PremiumButtonViewData) obj;
                // The premium callback takes no arguments, unlike the other view-data callbacks.
                premiumButtonViewData.onClick.invoke();
                return;
            case 20:
                PrimeTimeViewData primeTimeViewData = (PrimeTimeViewData) obj;
                primeTimeViewData.getOnGoToDetailClick().invoke(primeTimeViewData);
                return;
            case 21:
                SeriesInfoViewData seriesInfoViewData = (SeriesInfoViewData) obj;
                seriesInfoViewData.getOnClick().invoke(seriesInfoViewData);
                return;
            case 22:
                ShortViewData shortViewData = (ShortViewData) obj;
                shortViewData.getOnClick().invoke(shortViewData);
                return;
            case 23:
                WatchLaterViewData watchLaterViewData = (WatchLaterViewData) obj;
                watchLaterViewData.getOnClick().invoke(watchLaterViewData);
                return;
            case 24:
                // The fragment's navigation callback is optional; when it is null the click does
                // nothing.
                Function0 noArgCallback = ((GalvaNixExploreFragment) obj).getOnNavigationCallback();
                if (noArgCallback != null) {
                    noArgCallback.invoke();
                    return;
                }
                return;
            case 25:
                // Navigates up from the in-app view fragment through its navigation controller.
                DrawableExtensions.navController((InAppViewFragment) obj).navigateUp();
                return;
            case 26:
                SeriesSummaryFragment seriesSummaryFragment = (SeriesSummaryFragment) obj;
                SeriesSummaryFragmentData summaryArgs = seriesSummaryFragment.getSummaryArgs();
                // Copies the args' fromVideoPlayerScreen flag to the main activity before
                // navigating up; when the args are null, null is passed to isTrue instead.
                seriesSummaryFragment.getMainActivity().openedFromVideoPlayer = BooleanUtils.isTrue(summaryArgs != null ? Boolean.valueOf(summaryArgs.getFromVideoPlayerScreen()) : null);
                DrawableExtensions.navController(seriesSummaryFragment).navigateUp();
                return;
            case 27:
                ((VerseShareBottomSheet) obj).onShareClicked();
                return;
            case 28:
                FollowContentBottomSheet.toggleFollow((FollowContentBottomSheet) obj);
                return;
            default:
                ((RecommendedContentBottomSheet) obj).dismiss();
                return;
        }
    }
}
