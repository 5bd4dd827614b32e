/*
 * A black full-screen dialog owned by one of two player types that takes its owner out of full
 * screen when back is pressed. Each constructor records a mode, 0 for a DailymotionVideoPlayer
 * owner and 1 for a BaseVideoPlayer owner, and onBackPressed casts the stored owner according to
 * that mode.
 */
package selsano.view.common.videoplayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import selsano.view.utils.extensions.DrawableExtensions;

public final class FullscreenDialog extends Dialog {
    public final Object owner;
    /**
     * Fixed by whichever constructor ran; it has to match the owner's type for the cast in
     * onBackPressed to succeed.
     */
    public final int mode;

    public FullscreenDialog(Context context, DailymotionVideoPlayer dailymotionVideoPlayer) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mode = 0;
        this.owner = dailymotionVideoPlayer;
        Window window = getWindow();
        // Full-screen window settings are applied only when the dialog has a window.
        if (window != null) {
            DrawableExtensions.applyFullscreen(window);
        }
    }

    @Override
    public final void onBackPressed() {
        switch (this.mode) {
            case 0:
                DailymotionVideoPlayer dailymotionVideoPlayer2 = (DailymotionVideoPlayer) this.owner;
                // The player leaves full screen only if its own flag says it is in it; in either
                // case the default back handling then runs on the dialog.
                if (dailymotionVideoPlayer2.isFullscreen) {
                    dailymotionVideoPlayer2.exitFullscreen();
                }
                super.onBackPressed();
                return;
            default:
                BaseVideoPlayer baseVideoPlayer2 = (BaseVideoPlayer) this.owner;
                if (baseVideoPlayer2.fullscreen) {
                    baseVideoPlayer2.exitFullscreen();
                }
                super.onBackPressed();
                return;
        }
    }

    public FullscreenDialog(BaseVideoPlayer baseVideoPlayer, Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mode = 1;
        this.owner = baseVideoPlayer;
        Window window = getWindow();
        if (window != null) {
            DrawableExtensions.applyFullscreen(window);
        }
    }
}
