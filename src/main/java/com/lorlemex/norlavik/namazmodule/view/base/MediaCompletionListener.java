package com.lorlemex.norlavik.namazmodule.view.base;

import android.media.MediaPlayer;

import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.ads.ima.VideoAdPlayerAdapter;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.lorlemex.norlavik.namazmodule.view.quran.VerseFragment;

import player.PlayerHolder;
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
        // 0 needs a PraySoundService, 1 a VerseFragment and 2 a PlayerHolder. Any other id needs an
        // AdContainerView.
        switch (caseId) {
            case 0:
                // The shared player is released before the service stops.
                PraySoundService.Companion.stopAndRelease();
                ((PraySoundService) obj).stopSelf();
                return;
            case 1:
                ((VerseFragment) obj).onVerseAudioCompleted();
                return;
            case 2:
                PlaybackListener listener = (PlaybackListener) ((PlayerHolder) obj).playbackListener;
                // With no listener set, the completion is dropped.
                if (listener != null) {
                    listener.onEnded();
                }
                return;
            default:
                // Content finished: IMA is told through the ad adapter's callbacks, so it can play a
                // post-roll.
                VideoAdPlayerAdapter adapter = ((AdContainerView) obj).getVideoAdPlayerAdapter$selsano_view();
                if (adapter != null) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adapter.callbacks) {
                        callback.onContentComplete();
                    }
                }
                return;
        }
    }

    public MediaCompletionListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }
}
