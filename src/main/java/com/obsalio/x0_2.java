package com.obsalio;

import android.view.GestureDetector;
import android.view.MotionEvent;

import selsano.view.common.components.feature.ShortExploreView;
import selsano.view.common.components.feature.ShortPageView;
import selsano.view.common.videoplayer.VideoPlayer;

/**
 * Gesture listener of the shorts views (their touch listener, com.skydoves.balloon.d_2, hands the
 * events here). A confirmed single tap pauses a playing video and shows the play icon, or fades
 * the icon out and plays again. Kind 1: ShortExploreView, kind 2: ShortPageView.
 */
public final class x0_2 extends GestureDetector.SimpleOnGestureListener {
    public final Object view;
    public final int kind;

    public x0_2(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Without true here the detector never reports the tap.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (kind) {
            case 1: {
                ShortExploreView exploreView = (ShortExploreView) view;
                VideoPlayer player = exploreView.player;
                if (player != null && player.isPlaying()) {
                    exploreView.showAndPause();
                } else {
                    exploreView.fadeOutDescription();
                    if (player != null) {
                        player.play();
                    }
                }
                return true;
            }
            case 2: {
                ShortPageView pageView = (ShortPageView) view;
                VideoPlayer player = pageView.player;
                if (player != null && player.isPlaying()) {
                    pageView.showPauseOverlay();
                } else {
                    pageView.fadeOutPlayIcon();
                    if (player != null) {
                        player.resume();
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
