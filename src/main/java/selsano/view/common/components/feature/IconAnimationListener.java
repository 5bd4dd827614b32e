/*
 * Chains a second animation onto a ShortPageView icon. When the first animation ends, it updates
 * the icon's state and starts the stored animation on the same view. Mode 0 drives the follow icon
 * and any other mode the sound icon.
 */
package selsano.view.common.components.feature;

import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.SharedViewBinding;
import selsano.view.R;

public final class IconAnimationListener implements Animation.AnimationListener {

    // 0: follow icon animation; otherwise sound icon animation
    public final int mode;
    public final ShortPageView owner;
    public final Animation animation;

    public IconAnimationListener(ShortPageView owner, Animation animation, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        animation.getClass();
        switch (mode) {
            case 0: {
                ShortPageView owner = this.owner;
                app.binding.ShortPageBinding binding = owner.binding;
                ((AppCompatImageView) binding.actionView).clearAnimation();
                ShortPageViewData data = owner.data;
                if (data != null) {
                    // Flips the shown follow state first, then calls the follow listener with the
                    // data and the icon view; with no data, only the stored animation runs.
                    owner.updateFollowButton(!data.isFollowed(), data.isGuest());
                    data.getOnFollowClickListener().invoke(data, (AppCompatImageView) binding.actionView);
                }
                ((AppCompatImageView) binding.actionView).startAnimation(this.animation);
                return;
            }
            default: {
                ShortPageView owner = this.owner;
                // The icon and the muted label follow owner.muted, which this listener only reads:
                // muted shows the sound-off icon and the label, unmuted shows the sound-on icon
                // and hides the label.
                app.binding.ShortPageBinding binding = owner.binding;
                ((AppCompatImageView) binding.statusView).setImageResource(
                        owner.muted ? R.drawable.ic_sound_off : R.drawable.ic_sound_on);
                ((AppCompatImageView) binding.statusView).startAnimation(this.animation);
                binding.labelView.setVisibility(owner.muted ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
    }
}
