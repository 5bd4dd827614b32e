/*
 * Receives a view's wrapped window insets and returns those to apply.
 */
package viewcompat;

import android.view.View;

/** OnApplyWindowInsetsListener over InsetsWrapper. */
public interface InsetsListener {
    InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets);
}
