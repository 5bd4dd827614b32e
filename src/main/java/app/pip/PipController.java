package app.pip;

import app.navigation.j_2;

import android.app.PictureInPictureParams;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.gms.auth.api.signin.internal.m_2;
import com.google.android.gms.common.api.internal.o0_2;

import java.util.ArrayList;

import selsano.view.R;
import selsano.view.common.videoplayer.VideoPlayer;
import selsano.view.features.player.presentation.VideoPlayerFragment;

import m.k_2;

import app.series.MiscUtils;

/**
 * Keeps picture-in-picture controls in step with the player: receives the four button broadcasts
 * and rebuilds the play/pause, seek-back and seek-forward actions.
 */
public final class PipController implements AddedState {
    public final k_2 activity;
    public final m_2 client;
    public final SettingsStore settings;
    public final o0_2 receiver;

    public PipController(k_2 activity, m_2 client, SettingsStore settings) {
        this.activity = activity;
        this.client = client;
        this.settings = settings;
        this.receiver = new o0_2(client, new j_2(this, 28));
        IntentFilter intentFilter = new IntentFilter();
        // These action names are the same strings buildActions gives its buttons; keep both lists
        // in step.
        intentFilter.addAction("pip_play");
        intentFilter.addAction("pip_pause");
        intentFilter.addAction("pip_seek_back");
        intentFilter.addAction("pip_seek_forward");
        ClockState.registerReceiver(activity, this.receiver, intentFilter, 2);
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
        k_2 activity = this.activity;
        // Enters picture-in-picture only if the device supports it, the user setting (default on)
        // allows it, and ClockState.isPipAllowed agrees; otherwise nothing happens.
        if (activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture") && this.settings.preferences.getBoolean("pip_enabled", true) && ClockState.isPipAllowed(activity)) {
            activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    public final void updatePipActions() {
        k_2 activity = this.activity;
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
}
