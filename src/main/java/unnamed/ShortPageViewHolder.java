/*
 * Holds one ShortPageView and drives its video playback. playVideo hides the play icon and reports
 * a view event for the page's name. It then builds a native or Dailymotion player in the page's
 * video container, stores it on the view and starts it. releaseVideo tears down whatever player
 * the last playVideo stored and restores the cover. The two methods share state only through the
 * view's data, player and binding fields.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;


import regex.StringUtils;

import com.dailymotion.player.android.sdk.ScaleMode;
import com.google.android.gms.auth.api.signin.internal.m_2;
import com.obsalio.o0_2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import e0.NativePlayer;

import kotlin.collections.ArraysKt;

import text.HashHelper;

import selsano.view.common.components.feature.ShortPageView;
import selsano.view.common.components.feature.ShortPageViewData;
import selsano.view.common.components.feature.VideoSourceData;
import selsano.view.common.videoplayer.DailymotionVideoPlayer;
import selsano.view.common.videoplayer.PlayerType;
import selsano.view.common.videoplayer.VideoPlayer;
import com.obsalio.ObsalioEvent;
import selsano.view.utils.obsalio.ObsalioEventFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import app.binding.ShortPageBinding;

import app.core2.AppCallbacks;

public final class ShortPageViewHolder extends RecyclerView.ViewHolder {

    public final ShortPageAdapter adapter;
    public final ShortPageView pageView;

    public ShortPageViewHolder(ShortPageAdapter adapter, ShortPageView shortPageView) {
        super(shortPageView);
        this.adapter = adapter;
        this.pageView = shortPageView;
    }

    /**
     * Does nothing beyond fading the icon when the page has no data or no video source.
     */
    public void playVideo() {
        String videoName = null;
        ShortPageView pageView = this.pageView;
        ShortPageBinding binding = pageView.binding;

        pageView.fadeOutPlayIcon();

        ShortPageViewData data = pageView.data;
        VideoSourceData videoSourceData = data != null ? data.getVideoSourceData() : null;

        if (videoSourceData == null) {
            return;
        }

        ProgressBar progressBar = (ProgressBar) binding.progressBar;
        RelativeLayout container = (RelativeLayout) binding.videoContainer;

        // The progress bar restarts from zero for the new playback.
        progressBar.setProgress(0);

        ShortPageViewData shortPageViewData = pageView.data;

        if (shortPageViewData != null) {
            String str = shortPageViewData.getOriginalName();

            // When c_2.u returns false for the original name, the name is instead derived from the
            // share URL.
            if (!com.bumptech.glide.c_2.u(str)) {
                String shareUrl = shortPageViewData.getShareUrl();

                int length = shareUrl.length() - 1;
                int i = 0;
                boolean atEnd = false;

                // Trim leading and trailing '/' characters from the share URL
                while(i <= length) {
                    // The scan first moves i forward past leading slashes, then switches once to
                    // moving length back past trailing ones. For "/shorts/abc/", i stops at 1 and
                    // length at 10, so the substring is "shorts/abc". An all-slash string ends
                    // with i past length and yields an empty substring.
                    char singleChar = shareUrl.charAt(!atEnd ? i : length);
                    boolean contains = ArraysKt.contains(new char[]{'/'}, singleChar);

                    if (atEnd) {
                        if (!contains) {
                            break;
                        }
                        length--;
                    } else if (contains) {
                        i++;
                    } else {
                        atEnd = true;
                    }
                }

                String string = shareUrl.subSequence(i, length + 1).toString();
                String removeEnd = StringUtils.removeEnd(string, "/");
                str = com.bumptech.glide.c_2.y(removeEnd);
            }

            // The event URL joins the site base with c_2.r of the chosen name. The same URL, name
            // and fixed tag go both into the event and into the coroutine launched on the IO
            // dispatcher.
            String concat = HashHelper.join("https://www.tvchannel.example/", com.bumptech.glide.c_2.r(str));
            String name = str;

            ObsalioEvent event = ObsalioEventFactory.create(concat, name, "sedwd");
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, null, new o0_2(concat, name, "sedwd", event, null), 3);
        }

        VideoPlayer videoPlayer = null;
        ShortPageViewData shortPageViewData2 = pageView.data;

        if (shortPageViewData2 != null) {

            VideoSourceData videoUrl = shortPageViewData2.getVideoSourceData();

            if (videoUrl != null) {
                PlayerType playerType = videoUrl.getPlayerType();
                // Only ANDROID_NATIVE and DAILYMOTION produce a player; any other type leaves it
                // null, so nothing is started.
                switch (playerType) {
                    case ANDROID_NATIVE: {
                        Context context = pageView.getContext();
                        // These getClass calls fail fast with NullPointerException if the context
                        // or URL is null.
                        context.getClass();
                        String url = videoUrl.getUrl();
                        url.getClass();

                        // The native player is configured through its fields, with no callback
                        // attached.
                        NativePlayer nativePlayer = new NativePlayer();

                        nativePlayer.context = context;
                        nativePlayer.container = container;
                        nativePlayer.url = url;
                        nativePlayer.callback = null;

                        PlayerType playerType2 = PlayerType.FENBENIX;

                        videoPlayer = nativePlayer;
                        break;
                    }
                    case DAILYMOTION: {
                        Context context2 = pageView.getContext();
                        context2.getClass();
                        String url2 = videoUrl.getUrl();

                        // The Dailymotion player uses the short-player id and fills the container.
                        // It starts muted or unmuted according to the page's current muted flag.
                        String shortPlayerId = galvanix.PlayerType.SHORT_PLAYER.getId();
                        boolean isMuted = pageView.muted;

                        ScaleMode.Fill scaleMode = ScaleMode.Fill.INSTANCE;

                        videoPlayer = new DailymotionVideoPlayer(
                                context2,
                                url2,
                                shortPlayerId,
                                container,
                                isMuted,
                                scaleMode,
                                null,
                                null
                        );
                        break;
                    }
                    default:
                        videoPlayer = null;
                        break;
                }

                // The player is stored even when null, so releaseVideo acts on the player from
                // this call or finds none.
                pageView.player = videoPlayer;

                if (videoPlayer != null) {
                    videoPlayer.setAutoPlay(true);
                    videoPlayer.resume();
                    videoPlayer.addListener(new m_2(29, pageView, binding));
                    videoPlayer.load(new AppCallbacks());
                }
            }
        }

        ShortPageViewData data2 = pageView.data;
        if (data2 != null) videoName = data2.getName();

        Log.d("ShortPageView", "playVideo " + videoName);
    }

    public void releaseVideo() {
        String videoName = null;

        ShortPageView pageView = this.pageView;
        VideoPlayer player = pageView.player;
        // Releases any current player, then clears the reference so a repeated call has nothing
        // left to release.
        if (player != null) player.release();

        pageView.player = null;
        ShortPageViewData videoData = pageView.data;
        if (videoData != null) videoName = videoData.getName();

        Log.d("ShortPageView", "releaseVideo " + videoName);
        // Reloads the cover last, after the player reference is cleared.
        pageView.loadCover();
    }
}
