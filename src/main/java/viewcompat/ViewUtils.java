/*
 * Registers an InsetsListener through ViewCompat. Each dispatch wraps the insets in a new
 * InsetsWrapper, and the compat insets of the wrapper the listener returns are applied.
 */
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's insets listener set-up for an InsetsListener. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> listener.onApplyWindowInsets(v, new InsetsWrapper(insets)).compat);
    }
}
