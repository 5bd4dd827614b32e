package viewcompat;

import java.util.WeakHashMap;

/** ViewCompat's per-view registry as the popup touches it (its static map, read only). */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
