/*
 * Keeps the nine views of a short player page under a ConstraintLayout root, set once by the
 * constructor as final fields; getRoot returns that root for ViewBinding callers. The required-ads
 * layout, its back icon, its play button and two GradientTextView texts sit beside the cover, the
 * PlayerView and a separate FrameLayout video container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import selsano.view.common.components.core.GradientTextView;

/**
 * Binding of view_short_player_page: the views DShortPlayerView looks up and keeps, in its order.
 */
public final class ShortPlayerPageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatButton btnAdRequirePlay;

    public final ConstraintLayout clRequiredAds;

    public final AppCompatImageView cover;

    public final AppCompatImageView ivAdRequireBack;

    public final PlayerView pvPlayer;

    public final GradientTextView tvAdRequireEpisodeInfo;

    public final GradientTextView tvAdRequireTitle;

    public final FrameLayout videoPlayerContainer;

    /**
     * clRequiredAds shares the root's type, and the two GradientTextView arguments are adjacent,
     * so swaps between them compile; follow the declared order.
     */
    public ShortPlayerPageBinding(ConstraintLayout root, AppCompatButton btnAdRequirePlay, ConstraintLayout clRequiredAds, AppCompatImageView cover, AppCompatImageView ivAdRequireBack, PlayerView pvPlayer, GradientTextView tvAdRequireEpisodeInfo, GradientTextView tvAdRequireTitle, FrameLayout videoPlayerContainer) {
        this.root = root;
        this.btnAdRequirePlay = btnAdRequirePlay;
        this.clRequiredAds = clRequiredAds;
        this.cover = cover;
        this.ivAdRequireBack = ivAdRequireBack;
        this.pvPlayer = pvPlayer;
        this.tvAdRequireEpisodeInfo = tvAdRequireEpisodeInfo;
        this.tvAdRequireTitle = tvAdRequireTitle;
        this.videoPlayerContainer = videoPlayerContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
