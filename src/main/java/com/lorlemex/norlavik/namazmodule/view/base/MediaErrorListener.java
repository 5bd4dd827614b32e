/*
 * Routes a MediaPlayer error to one of three handlers chosen by caseId, with target cast to that
 * handler's type.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.media.MediaPlayer;

import selsano.view.common.videoplayer.PlayerCallback;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int caseId;
    public final Object target;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int caseId = this.caseId;
        Object obj = this.target;
        switch (caseId) {
            case 0:
                // The service's handler decides the return value, and so whether the player treats
                // the error as handled.
                return PraySoundService.onPlaybackError$lambda$10((PraySoundService) obj, mediaPlayer, what, extra);
            case 1:
                ((PlayerCallback) obj).onPlayerError(null);
                // Returning true marks the error handled, so the player does not also call its
                // completion listener.
                return true;
            default:
                return com.dailymotion.player.android.sdk.ads.ima.m_2.a(
                        (com.dailymotion.player.android.sdk.ads.ima.m_2) obj, mediaPlayer, what, extra);
        }
    }

    public MediaErrorListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }
}
