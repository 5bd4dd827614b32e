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

import java.util.ArrayList;

import selsano.view.R;
import selsano.view.common.videoplayer.VideoPlayer;
import selsano.view.features.player.presentation.VideoPlayerFragment;

import app.series.MiscUtils;

/**
 * Keeps picture-in-picture controls in step with the player: receives the four button broadcasts
 * and rebuilds the play/pause, seek-back and seek-forward actions.
 */
public final class PipController implements AutoCloseable {
    public final ComponentBinder activity;
    public final m_2 client;
    public final SettingsStore settings;
    public final BroadcastReceiver receiver;

    public PipController(ComponentBinder activity, m_2 client, SettingsStore settings) {
        this.activity = activity;
        this.client = client;
        this.settings = settings;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onAction(intent.getAction());
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // These action names are the same strings buildActions gives its buttons; keep both lists
        // in step.
        intentFilter.addAction("pip_play");
        intentFilter.addAction("pip_pause");
        intentFilter.addAction("pip_seek_back");
        intentFilter.addAction("pip_seek_forward");
        // The buttons' broadcasts come from the system's PiP window, so the receiver is exported.
        ContextCompat.registerReceiver(activity, this.receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * With no fragment or no player, playing stays false and the first button shows play. Order is
     * fixed: toggle, seek back, seek forward.
     */
    public final ArrayList buildActions() {
        ArrayList arrayList = new ArrayList();
        boolean playing = false;
        VideoPlayerFragment fragment = this.client.p();
        VideoPlayer videoPlayer = null;
        if (fragment != null) {
            videoPlayer = fragment.getPlayer();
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
        // allows it, and the PiP app-op allows it; otherwise nothing happens.
        if (activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture") && this.settings.preferences.getBoolean("pip_enabled", true) && isPipAllowed(activity)) {
            activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    public final void updatePipActions() {
        ComponentBinder activity = this.activity;
        // Outside picture-in-picture, or on a finishing or destroyed activity, nothing is updated.
        // Any exception from the platform call is logged and dropped.
        if (activity.isInPictureInPictureMode() && activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")
                && !activity.isFinishing() && !activity.isDestroyed()) {
            try {
                activity.setPictureInPictureParams(new PictureInPictureParams.Builder().setActions(buildActions()).build());
            } catch (IllegalStateException e) {
                Log.i("TAG", "updateActions: ");
            } catch (Exception e) {
                Log.i("TAG", "updateActions: ");
            }
        }
    }

    /**
     * A PiP button: the player plays, pauses, or seeks 10 s back or forward, then the buttons are
     * rebuilt to follow its state. Without a player nothing happens.
     */
    public final void onAction(String action) {
        VideoPlayerFragment fragment = this.client.p();
        VideoPlayer player = fragment != null ? fragment.getPlayer() : null;
        if (player == null || action == null) {
            return;
        }
        switch (action) {
            case "pip_play":
                player.play();
                break;
            case "pip_pause":
                player.pause();
                break;
            case "pip_seek_back":
                player.seekTo(Math.max(0L, player.getCurrentPosition() - 10_000L));
                break;
            case "pip_seek_forward":
                player.seekTo(player.getCurrentPosition() + 10_000L);
                break;
            default:
                return;
        }
        updatePipActions();
    }

    /** Whether the user allows picture-in-picture for this app (its app-op). */
    private static boolean isPipAllowed(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** The PiP buttons' receiver is unregistered; the controller is not used afterwards. */
    @Override
    public final void close() {
        this.activity.unregisterReceiver(this.receiver);
    }
}
