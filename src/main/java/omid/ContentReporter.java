package omid;

import com.google.android.gms.auth.api.signin.internal.m_2;

import player.PlayerHolder;

/** Reports the content of a Fenbenix session (page URL and items in the holder) to its listeners. */
public final class ContentReporter {
    public final PlayerHolder content;
    public final m_2 listeners;

    public ContentReporter(PlayerHolder content, m_2 listeners) {
        this.content = content;
        this.listeners = listeners;
    }
}
