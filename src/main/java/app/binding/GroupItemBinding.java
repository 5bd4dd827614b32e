/*
 * Holds a container and three child views for a layout whose root class depends on the int
 * variant. getRoot casts the container to ConstraintLayout or LinearLayout according to the
 * variant, so the container passed in must be of the class that its variant expects.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GroupItemBinding implements androidx.viewbinding.ViewBinding {

    // Layout variant this binding was created for
    public final int viewType;
    public final ViewGroup container;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public GroupItemBinding(
            ViewGroup rootBinding,
            View firstBinding,
            View secondBinding,
            View thirdBinding,
            int viewType
    ) {
        this.viewType = viewType;
        container = rootBinding;
        firstView = firstBinding;
        secondView = secondBinding;
        thirdView = thirdBinding;
    }

    @Override
    public View getRoot() {
        // Variants 0, 1, 3 and 4 need a ConstraintLayout; variant 2 and every other value need a
        // LinearLayout. For example, a ConstraintLayout built with variant 5 throws
        // ClassCastException on the first getRoot call.
        switch (viewType){

            case 0:
                return (ConstraintLayout)container;

            case 1:
                return (ConstraintLayout)container;

            case 2:
                return (LinearLayout)container;

            case 3:
                return (ConstraintLayout)container;

            case 4:
                return (ConstraintLayout)container;

            default:
                return (LinearLayout)container;
        }
    }

}
