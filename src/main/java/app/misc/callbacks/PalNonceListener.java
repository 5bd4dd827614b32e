/*
 * Connects ad-playback callbacks to a PAL nonce manager. attach() hooks a session listener onto
 * the player, and onAdsLoaderReady() loads a NonceManager from the settings in adHolder without
 * blocking. The success callback, RefreshListener kind 0, stores the manager in nonceManager, adds
 * this object to the listener's lists and sends the ad request with the nonce appended. Until that
 * success arrives nonceManager is null, so clicks and playback ends are dropped rather than
 * reported, while the remaining lifecycle callbacks do nothing.
 */
package app.misc.callbacks;

import adevents.AdEventListener;
import adevents.PlaybackListener;

import adplugin.AdPlugin;

import app.ads.AdTracker;
import app.ads.TrackingEvent;
import app.navigation.NavArgumentUtils;

import android.view.View;

import androidx.recyclerview.widget.i_2;

import com.melrino.fenbenix.exo.player.b_2;
import com.google.ads.interactivemedia.pal.ConsentSettings;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.ads.interactivemedia.pal.NonceManager;
import com.google.ads.interactivemedia.pal.NonceRequest;
import com.google.android.gms.auth.api.signin.internal.m_2;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.tasks.b0_2;
import com.google.android.gms.tasks.j_2;
import com.google.android.gms.tasks.l_2;

import java.util.Observable;

import player.PlayerHolder;

import requests.AdRequest;

import session.SessionListener;

public final class PalNonceListener implements AdPlugin, AdEventListener, PlaybackListener {
    /**
     * Null until RefreshListener.onSuccess assigns it; both reporting methods drop their event
     * while it is null.
     */
    public NonceManager nonceManager;
    /**
     * Gate for onPlaybackEnd: a report goes out only while this is true.
     */
    public boolean playbackEnded = false;

    public final PalConfig adHolder;
    /**
     * On nonce success, this object is appended to both list fields b and c of this holder.
     */
    public final m_2 listener;
    public final PlayerHolder playerCallback;

    public PalNonceListener(PalConfig adHolder, m_2 listener, PlayerHolder playerCall) {
        this.adHolder = adHolder;
        this.listener = listener;
        this.playerCallback = playerCall;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void attach() {
        b_2 player = (b_2) this.playerCallback.player;
        // Without a player the call does nothing and no session listener is added.
        if (player == null) {
            return;
        }
        AdRequest request = new AdRequest(this, this);
        player.b.addIfAbsent(new SessionListener(request));
    }

    @Override
    public final void onAdBreakStart(i_2 dVar) {
    }

    @Override
    public final void onUrlLoaded(String str) {
    }

    @Override
    public final void onTrackingEvent(TrackingEvent event, AdTracker adTracker) {
        // Only CLICK events are forwarded, and only after the nonce manager has loaded.
        if (this.nonceManager == null || event != TrackingEvent.CLICK) {
            return;
        } else {
            this.nonceManager.sendAdClick();
            kr.j.q("PAL - Click");
        }
    }

    @Override
    public final void onAdStart(i_2 i_2) {
    }

    @Override
    public final void onAdsLoaderReady(m_2 adsLoader) {
        // Storage is disallowed for nonce loading, so the loader is built with these consent
        // settings.
        ConsentSettings consentSettings = ConsentSettings.builder().allowStorage(false).build();
        NonceLoader loader = new NonceLoader(((View) this.adHolder.playerView).getContext(), consentSettings);

        // Player height and width are cast to int from adHolder; the autoplay, sound,
        // continuous-play and icon flags are fixed for every request.
        j_2 task = loader.loadNonceManager(
                NonceRequest.builder()
                        .descriptionURL(this.adHolder.descriptionUrl)
                        .playerType(this.adHolder.playerType)
                        .playerVersion(this.adHolder.playerVersion)
                        .videoPlayerHeight((int) this.adHolder.playerHeight)
                        .videoPlayerWidth((int) this.adHolder.playerWidth)
                        .willAdAutoPlay(true)
                        .willAdPlayMuted(false)
                        .continuousPlayback(true)
                        .iconsSupported(false)
                        .omidPartnerName("Melrino")
                        .omidPartnerVersion("1.4.10")
                        .omidVersion("1.4.10")
                        .build()
        );
        // On success, RefreshListener kind 0 receives this object and the ads loader and runs on
        // executor l_2.a; the returned task must be a b0_2 for the cast to hold.
        RefreshListener listener = new RefreshListener(0, this, adsLoader);
        b0_2 b0_2x = (b0_2) task;
        b0_2x.f(l_2.a, listener);
        b0_2x.d(new NavArgumentUtils());
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onAdBreakEnd(i_2 i2x) {
    }

    @Override
    public final void onPlaybackEnd(String reason) {
        if (this.nonceManager == null || !this.playbackEnded) {
            return;
        } else {
            // Cleared before sending, so each time the flag is set yields one playback-end report.
            this.playbackEnded = false;
            this.nonceManager.sendPlaybackEnd();
            kr.j.q("PAL - sendPlaybackEnd");
        }
    }

    @Override
    public final void onAdPause(i_2 i2x) {
    }

    @Override
    public final void onAdResume(i_2 i2x) {
    }

    @Override
    public final void update(Observable observable, Object obj) {
    }
}
