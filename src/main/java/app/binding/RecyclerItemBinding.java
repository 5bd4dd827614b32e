/*
 * Holds a container, two child views and a variant number, with four constructors that place their
 * arguments differently. getRoot casts according to the variant, mostly returning the container as
 * a FrameLayout, ConstraintLayout or LinearLayout. For variant 6 it returns firstView instead,
 * which is where the first constructor puts its ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;
    public final ViewGroup container;

    public final View firstView;

    public final View secondView;
    /**
     * This constructor fixes variant 6: the ConstraintLayout goes into firstView and the
     * FrameLayout into container, so getRoot returns the ConstraintLayout, not the frame.
     */
    public RecyclerItemBinding(
            ConstraintLayout root,
            FrameLayout frameLayout,
            RecyclerView recyclerView
    ) {
        viewType = 6;
        firstView = root;
        container = frameLayout;
        secondView = recyclerView;
    }

    public RecyclerItemBinding(
            ViewGroup binding,
            View firstBinding,
            View secondBinding,
            int viewType
    ) {
        this.viewType = viewType;
        container = binding;
        firstView = firstBinding;
        secondView = secondBinding;
    }

    /**
     * Java picks this overload over the View one whenever the second argument is an
     * AppCompatButton. The button then lands in secondView and the third argument in firstView;
     * for example, (group, button, label, 4) gives firstView = label and secondView = button.
     */
    public RecyclerItemBinding(
            ViewGroup binding,
            AppCompatButton firstBinding,
            View secondBinding,
            int viewType
    ) {
        this.viewType = viewType;
        container = binding;
        secondView = firstBinding;
        firstView = secondBinding;
    }

    public RecyclerItemBinding(
            LinearLayout binding,
            AppCompatTextView firstBinding,
            View secondBinding,
            View thirdBinding
    ) {
        // This constructor fixes variant 7, which getRoot casts to LinearLayout; firstView and
        // secondView take the third and fourth arguments.
        this.viewType = 7;
        container = binding;
        firstView = secondBinding;
        secondView = thirdBinding;
    }

    @Override
    public View getRoot() {
        switch (viewType) {
            case 0:
                return (FrameLayout) container;
            case 1:
                return (ConstraintLayout) container;
            case 2:
                return (ConstraintLayout) container;
            case 3:
                return (ConstraintLayout) container;
            case 4:
                return (LinearLayout) container;
            case 5:
                return (ConstraintLayout) container;
            case 6:
                return (ConstraintLayout) firstView;
            case 7:
                return (LinearLayout) container;
            default:
                return (FrameLayout) container;
        }
    }

}
