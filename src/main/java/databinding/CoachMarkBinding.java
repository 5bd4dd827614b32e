/*
 * Holds the coach-mark layout's views, each looked up by id once when bind wraps an already
 * inflated root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import selsano.view.R;
import selsano.view.core.coachmark.CoachOverlayView;

/** View binding of layout_coach_mark, included in activity_main as coachMarkLayout. */
public final class CoachMarkBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;
    public final CoachOverlayView overlay;
    public final ImageView targetImage;
    public final ImageView closeButton;
    public final Button actionButton;

    /**
     * findViewById returns null for an id the layout lacks, and no check follows, so a field can
     * be null.
     */
    private CoachMarkBinding(FrameLayout root) {
        this.container = root;
        this.overlay = root.findViewById(R.id.overlay);
        this.targetImage = root.findViewById(R.id.targetImage);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    @Override
    public FrameLayout getRoot() {
        return this.container;
    }

    /**
     * The root must be a FrameLayout, or the cast throws ClassCastException.
     */
    public static CoachMarkBinding bind(View root) {
        return new CoachMarkBinding((FrameLayout) root);
    }
}
