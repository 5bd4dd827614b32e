/*
 * Passes IMA ad events to a BaseVideoPlayer, switching its controller and view obstructions on or
 * off as an ad starts, ends or is tapped. Players whose isLive returns true get no handling at
 * all; FenbenixVideoPlayer always returns true there, so its ad events are only ignored here.
 */
package selsano.view.common.videoplayer;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public final class AdEventHandler implements AdEvent.AdEventListener {
    public final BaseVideoPlayer player;

    public AdEventHandler(BaseVideoPlayer baseVideoPlayer) {
        this.player = baseVideoPlayer;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        // getClass only forces a NullPointerException when adEvent is null, before the player is
        // touched.
        adEvent.getClass();
        BaseVideoPlayer baseVideoPlayer = this.player;
        if (!baseVideoPlayer.isLive()) {
            Log.d(baseVideoPlayer.logTag, "Ad event: " + adEvent.getType());
            AdEvent.AdEventType type = adEvent.getType();
            switch (type) {
                case STARTED:
                    // STARTED turns obstructions on but leaves the controller as it is; break and
                    // return behave the same here because nothing follows the switch.
                    baseVideoPlayer.updateObstructions(true);
                    break;
                case COMPLETED:
                    // COMPLETED and CONTENT_RESUME_REQUESTED have the same effect: the controller
                    // is enabled again and obstructions are cleared.
                    baseVideoPlayer.getPlayerView().setUseController(true);
                    baseVideoPlayer.updateObstructions(false);
                    return;
                case CONTENT_RESUME_REQUESTED:
                    baseVideoPlayer.getPlayerView().setUseController(true);
                    baseVideoPlayer.updateObstructions(false);
                    return;
                case TAPPED:
                    // A tap calls showAds when the controller is visible; otherwise it resumes
                    // content with play.
                    if (baseVideoPlayer.getPlayerView().isControllerVisible()) {
                        baseVideoPlayer.showAds();
                        return;
                    }
                    baseVideoPlayer.play();
                    return;
                default:
                    break;
            }
        }
    }
}
