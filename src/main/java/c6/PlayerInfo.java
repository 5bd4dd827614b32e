package c6;

import android.view.View;

/** What the Fenbenix session reports about the player: its name, version, page and view size. */
public final class PlayerInfo {
    public String playerName;
    public String playerVersion;
    public String pageUrl;
    public View view;
    public int width;
    public int height;
}
