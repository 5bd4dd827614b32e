package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.RoundedImageView;

/**
 * Binding of view_short_page: the views ShortPageView looks up and keeps, in its order.
 */
public final class ShortPageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView cover;

    public final FrameLayout frmParent;

    public final AppCompatImageView ivPlay;

    public final AppCompatImageView ivSound;

    public final ProgressBar progressBar;

    public final AppCompatImageView rivFollow;

    public final RoundedImageView rivLogo;

    public final RoundedImageView rivShare;

    public final RelativeLayout rlMute;

    public final View rlMuteForDM;

    public final AppCompatTextView tvDescription;

    public final RelativeLayout videoContainer;

    /** The same view as frmParent: the overlay the pause icon is added to and removed from. */
    public final FrameLayout container;

    /** The same view as rivFollow. */
    public final AppCompatImageView followIcon;

    /** The same view as rivFollow, under the name the icon animation reads. */
    public final View actionView;

    /** The same view as ivSound: the sound icon that fades between on and off. */
    public final View statusView;

    /** The same view as rlMuteForDM: shown while muted. */
    public final View labelView;

    public ShortPageBinding(ConstraintLayout root, AppCompatImageView cover, FrameLayout frmParent, AppCompatImageView ivPlay, AppCompatImageView ivSound, ProgressBar progressBar, AppCompatImageView rivFollow, RoundedImageView rivLogo, RoundedImageView rivShare, RelativeLayout rlMute, View rlMuteForDM, AppCompatTextView tvDescription, RelativeLayout videoContainer) {
        this.root = root;
        this.cover = cover;
        this.frmParent = frmParent;
        this.ivPlay = ivPlay;
        this.ivSound = ivSound;
        this.progressBar = progressBar;
        this.rivFollow = rivFollow;
        this.rivLogo = rivLogo;
        this.rivShare = rivShare;
        this.rlMute = rlMute;
        this.rlMuteForDM = rlMuteForDM;
        this.tvDescription = tvDescription;
        this.videoContainer = videoContainer;
        this.container = frmParent;
        this.followIcon = rivFollow;
        this.actionView = rivFollow;
        this.statusView = ivSound;
        this.labelView = rlMuteForDM;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
