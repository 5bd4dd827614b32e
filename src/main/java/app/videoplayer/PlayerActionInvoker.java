/*
 * Runs one of four actions on the video player fragment, chosen by action. 0 returns a new
 * BackPressCallback for the fragment. 1 stops the player and reloads the livestream page when the
 * child tagged content_fragment is a LivestreamFragment with a view. 2 invokes the fragment's
 * contextHelper when it is set, and any other value enters mini-player mode. Every case except 0
 * returns Unit.
 */
package app.videoplayer;

import androidx.fragment.app.Fragment;

import app.navigation.LazyInit;

import selsano.view.common.videoplayer.VideoPlayer;
import selsano.view.features.livestream.presentation.LivestreamFragment;
import selsano.view.features.livestream.presentation.LivestreamViewModel;
import selsano.view.features.player.presentation.VideoPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerActionInvoker implements Function0 {
    public final int action;
    public final VideoPlayerFragment fragment;

    public PlayerActionInvoker(VideoPlayerFragment videoPlayerFragment, int i) {
        this.action = i;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // A new callback object is built on each invoke.
                return new BackPressCallback(this.fragment);
            case 1:
                VideoPlayerFragment videoPlayerFragment2 = this.fragment;
                VideoPlayer videoPlayer = videoPlayerFragment2.player;
                // The player is stopped only when one exists; the livestream reload below still
                // runs without a player.
                if (videoPlayer != null) {
                    videoPlayer.stop();
                }
                Fragment contentFragment = videoPlayerFragment2.getChildFragmentManager().findFragmentByTag("content_fragment");
                // When no child has the tag, or the child is of another type, this stays null and
                // the reload is skipped.
                LivestreamFragment livestreamFragment = contentFragment instanceof LivestreamFragment ? (LivestreamFragment) contentFragment : null;
                // A livestream fragment without a view is skipped, so its view model is not asked
                // to load.
                if (livestreamFragment != null && livestreamFragment.getView() != null) {
                    // The flag is set before the load is started on the view model's scope, so the
                    // reloaded page does not report playback again.
                    livestreamFragment.setSkipNextUpdate(true);
                    LivestreamViewModel viewModel = livestreamFragment.getViewModel();
                    viewModel.loadLivestream();
                }
                return Unit.INSTANCE;
            case 2:
                LazyInit lazyInit = this.fragment.contextHelper;
                if (lazyInit != null) {
                    lazyInit.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.fragment.enterMiniPlayer();
                return Unit.INSTANCE;
        }
    }
}
