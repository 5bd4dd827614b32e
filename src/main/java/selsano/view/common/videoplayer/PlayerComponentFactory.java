/*
 * Builds a player component each time it is invoked, chosen by type: 0 builds a t_2 from the host
 * context, and any other value builds a FullscreenDialog for the player. Every call creates a new
 * object.
 */
package selsano.view.common.videoplayer;

public final class PlayerComponentFactory implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final BaseVideoPlayer player;

    public PlayerComponentFactory(BaseVideoPlayer baseVideoPlayer, int i) {
        this.type = i;
        this.player = baseVideoPlayer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new com.google.android.exoplayer2.trackselection.t_2(this.player.getHostContext());
            default:
                BaseVideoPlayer baseVideoPlayer = this.player;
                return new FullscreenDialog(baseVideoPlayer, baseVideoPlayer.getHostContext());
        }
    }
}
