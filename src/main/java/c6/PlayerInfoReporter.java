package c6;

import com.google.android.gms.auth.api.signin.internal.m_2;

import player.PlayerHolder;

/** Reports the player info of a Fenbenix session to its listeners, for the given player holder. */
public final class PlayerInfoReporter {
    public final PlayerInfo playerInfo;
    public final m_2 listeners;
    public final PlayerHolder holder;

    public PlayerInfoReporter(PlayerInfo playerInfo, m_2 listeners, PlayerHolder holder) {
        this.playerInfo = playerInfo;
        this.listeners = listeners;
        this.holder = holder;
    }
}
