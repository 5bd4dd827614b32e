package app.navigation;

/**
 * The OM session of one ad verification: the ad session, its impression/loaded events holder
 * (analytics), its media events (contentSource), the player and the ad view. Slots are filled when
 * the session starts and read with casts by the trackers.
 */
public final class ViewModelLazy {
    public Object adSession;
    public Object analytics;
    public Object contentSource;
    public Object player;
    public Object view;
}
