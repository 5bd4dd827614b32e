package app.analytics;

import java.util.HashMap;

// Holds three maps; 'instance' and 'lock' are shared statics.
public final class CacheState {

    /**
     * Starts null and nothing here sets it, so readers must handle null.
     */
    public static CacheState instance = null;
    // Shared lock object.
    public static final ClockState lock = new ClockState();

    public CacheState() {}

    // The three String arguments are not stored.
    public CacheState(HashMap primaryMap, HashMap secondaryMap, HashMap tertiaryMap,
                      String label, String reportToken, String sourceName) {
        // Maps are stored by reference, so later changes by the caller show here.
        this.primaryMap = primaryMap;
        this.secondaryMap = secondaryMap;
        this.tertiaryMap = tertiaryMap;
    }

    public Object primaryMap;
    public Object secondaryMap;
    public Object tertiaryMap;
}
