/*
 * Handles clicks in ShortExploreView, with the int type picking one of five actions: switching to
 * the player, toggling the description, opening details, flipping the followed state with a fade
 * on the list button, or sharing a deep link. Every action reads the explore view and its binding
 * at click time.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

import selsano.view.R;

import app.binding.ActionSheetBinding;

import app.common.util.AppUtils;

public final class FeatureViewClickListener implements View.OnClickListener {
    public final int type;

    public final ShortExploreView exploreView;

    public FeatureViewClickListener(ShortExploreView shortExploreView, int i) {
        this.type = i;
        this.exploreView = shortExploreView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.exploreView.switchPlayerView(true);
                return;
            case 1:
                ShortExploreView shortExploreView = this.exploreView;
                // The flag is read before it is flipped at the end, so it describes the state
                // being left: true means the text collapses now.
                if (shortExploreView.isDescriptionExpanded) {
                    ActionSheetBinding actionSheetBinding = shortExploreView.binding;
                    int height = actionSheetBinding.textTopInfo.getHeight();
                    // Queued with the current height and instant false, so TextHeightAdjuster
                    // animates from that height down to two lines over 400 ms.
                    actionSheetBinding.textTopInfo.post(new TextHeightAdjuster(actionSheetBinding, height, false));
                } else {
                    ActionSheetBinding actionSheetBinding2 = shortExploreView.binding;
                    int height2 = actionSheetBinding2.textTopInfo.getHeight();
                    AppCompatTextView appCompatTextView = actionSheetBinding2.textTopInfo;
                    // Max lines is lifted before the runnable is queued, so the text can measure
                    // all its lines by the time it runs; the old height is passed as the starting
                    // point.
                    appCompatTextView.setMaxLines(Integer.MAX_VALUE);
                    appCompatTextView.post(new com.google.android.exoplayer2.d_2(height2, 5, actionSheetBinding2));
                }
                shortExploreView.isDescriptionExpanded = !shortExploreView.isDescriptionExpanded;
                return;
            case 2:
                this.exploreView.openDetails();
                return;
            case 3:
                ShortExploreView shortExploreView2 = this.exploreView;
                ActionSheetBinding actionSheetBinding3 = shortExploreView2.binding;
                Animation loadAnimation = AnimationUtils.loadAnimation(shortExploreView2.getContext(), R.anim.fade_out);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(shortExploreView2.getContext(), R.anim.fade_in);
                ShortExplorePageViewData shortExplorePageViewData = shortExploreView2.data;
                if (shortExplorePageViewData != null) {
                    // Followed is flipped before the watch-later listener runs, so the listener
                    // sees the new value.
                    shortExplorePageViewData.setFollowed(!shortExplorePageViewData.isFollowed());
                    shortExplorePageViewData.getOnWatchLaterClickListener().invoke(shortExplorePageViewData, actionSheetBinding3.buttonMyList);
                }
                // The button is disabled and faded out even when data is null; the animation
                // listener is handed the fade-in to play afterwards.
                actionSheetBinding3.buttonMyList.setEnabled(false);
                loadAnimation.setAnimationListener(new FeatureAnimationListener(shortExploreView2, loadAnimation2, 1));
                actionSheetBinding3.buttonMyList.startAnimation(loadAnimation);
                return;
            default:
                ShortExplorePageViewData shortExplorePageViewData2 = this.exploreView.data;
                if (shortExplorePageViewData2 != null) {
                    Context context = this.exploreView.getContext();
                    // Skipped when data is null; otherwise shares using the current title and
                    // selfPath.
                    AppUtils.Companion.shareDeepLink(context, shortExplorePageViewData2.getTitle(), shortExplorePageViewData2.getSelfPath());
                }
                return;
        }
    }
}
