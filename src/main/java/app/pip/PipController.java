/*
 * Drives picture-in-picture for the video page. The constructor registers a non-exported receiver
 * for four button actions. Entry into picture-in-picture happens only when the device, the setting
 * and the app-op all permit it. Three remote-action buttons are published to the system, and
 * presses reach the receiver, which acts on the player found through the client and then
 * republishes the buttons. The registration lasts until close is called.
 */
package app.pip;

import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.util.Log;

import androidx.core.content.ContextCompat;

import base.ComponentBinder;

import com.google.android.gms.auth.api.signin.internal.m_2;

import java.io.Closeable;
import java.util.ArrayList;

import selsano.view.R;
import selsano.view.common.videoplayer.VideoPlayer;
import selsano.view.features.player.presentation.VideoPlayerFragment;

import app.series.MiscUtils;

public final class PipController implements Closeable {
    public final ComponentBinder activity;
    public final m_2 client;
    public final SettingsStore settings;
    public final BroadcastReceiver receiver;

    public PipController(ComponentBinder activity, m_2 client, SettingsStore settings) {
        this.activity = activity;
        this.client = client;
        this.settings = settings;
        this.receiver = new BroadcastReceiver() {
            // A button acts on the video page's player, then the buttons are rebuilt so the first
            // one shows the new play state. Seeks move 10 seconds.
            @Override
            public void onReceive(Context context, Intent intent) {
                // The player is looked up afresh on each press. With no fragment, no player or no
                // action, nothing is played or seeked, but the buttons are still rebuilt.
                VideoPlayerFragment fragment = client.p();
                VideoPlayer player = fragment != null ? fragment.player : null;
                if (player != null && intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case "pip_play":
                            player.requestAds();
                            break;
                        case "pip_pause":
                            player.pause();
                            break;
                        case "pip_seek_back":
                            // Clamped at 0 so that a seek back near the start never goes negative.
                            // Forward seeks have no upper clamp here.
                            player.seekTo(Math.max(0, player.getCurrentPosition() - 10));
                            break;
                        case "pip_seek_forward":
                            player.seekTo(player.getCurrentPosition() + 10);
                            break;
                        default:
                            break;
                    }
                }
                updatePipActions();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pip_play");
        intentFilter.addAction("pip_pause");
        intentFilter.addAction("pip_seek_back");
        intentFilter.addAction("pip_seek_forward");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions, and ContextCompat
        // applies the flag across platform versions.
        ContextCompat.registerReceiver(activity, this.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Stops listening to the buttons (the activity is going away). */
    @Override
    public final void close() {
        activity.unregisterReceiver(this.receiver);
    }

    /** Whether the user lets this app use picture-in-picture (the system's app-op). */
    private static boolean isPipAllowed(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // A null AppOpsManager counts as allowed. Otherwise only MODE_ALLOWED passes, so ignored
        // or default modes block entry.
        return appOps == null || appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Returns the buttons in a fixed order: play or pause first, then seek back, then seek
     * forward. The first button shows pause only while the player reports playing, and with no
     * fragment or player it shows play.
     */
    public final ArrayList buildActions() {
        ArrayList arrayList = new ArrayList();
        boolean playing = false;
        VideoPlayerFragment fragment = this.client.p();
        VideoPlayer videoPlayer = null;
        if (fragment != null) {
            videoPlayer = fragment.player;
        }
        if (videoPlayer != null) {
            playing = videoPlayer.isPlaying();
        }
        arrayList.add(MiscUtils.createRemoteAction(this.activity, playing ? "pip_pause" : "pip_play", playing ? R.drawable.ic_pause : R.drawable.ic_play));
        arrayList.add(MiscUtils.createRemoteAction(this.activity, "pip_seek_back", R.drawable.ic_pip_backward));
        arrayList.add(MiscUtils.createRemoteAction(this.activity, "pip_seek_forward", R.drawable.ic_pip_forward));
        return arrayList;
    }

    public final void enterPipMode() {
        ComponentBinder activity = this.activity;
        // Enters picture-in-picture only if the device supports it, the user setting (default on)
        // allows it, and the system's app-op allows it; otherwise nothing happens.
        if (activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture") && this.settings.preferences.getBoolean("pip_enabled", true) && isPipAllowed(activity)) {
            activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    public final void updatePipActions() {
        ComponentBinder activity = this.activity;
        // Republishes buttons only while already in picture-in-picture and only while the activity
        // is neither finishing nor destroyed.
        if (activity.isInPictureInPictureMode() && activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")
                && !activity.isFinishing() && !activity.isDestroyed()) {
            // Any exception from setting the params is logged and swallowed, so it never reaches
            // the caller or the receiver.
            try {
                activity.setPictureInPictureParams(new PictureInPictureParams.Builder().setActions(buildActions()).build());
            } catch (IllegalStateException e) {
                Log.i("TAG", "updateActions: ");
            } catch (Exception e) {
                Log.i("TAG", "updateActions: ");
            }
        }
    }
}
