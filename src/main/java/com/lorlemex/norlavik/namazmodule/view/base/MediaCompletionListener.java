package com.lorlemex.norlavik.namazmodule.view.base;

import android.media.MediaPlayer;

import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;
import com.lorlemex.norlavik.namazmodule.view.quran.VerseFragment;

import selsano.view.common.videoplayer.PlaybackListener;

/**
 * One completion listener for several players. The target's type must match caseId, or the cast
 * throws.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int caseId;
    public final Object target;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int caseId = this.caseId;
        Object obj = this.target;
        // 0 needs a PraySoundService, 1 a VerseFragment and 2 an e0.e_2. Any other id needs an
        // AdContainerView.
        switch (caseId) {
            case 0:
                PraySoundService.onPlaybackComplete$lambda$8((PraySoundService) obj, mediaPlayer);
                return;
            case 1:
                VerseFragment.initializePlayer$lambda$21$lambda$6((VerseFragment) obj, mediaPlayer);
                return;
            case 2:
                PlaybackListener listener = (PlaybackListener) ((e0.e_2) obj).f;
                // With no listener set, the completion is dropped.
                if (listener != null) {
                    listener.onPlaybackCompleted();
                }
                return;
            default:
                ImaManager.f((AdContainerView) obj, mediaPlayer);
                return;
        }
    }

    public MediaCompletionListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }
}
