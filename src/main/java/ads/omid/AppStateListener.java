package ads.omid;

/**
 * Told when the app moves between foreground and background.
 */
public interface AppStateListener {
    void onForegroundChanged(boolean foreground);
}
