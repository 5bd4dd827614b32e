/*
 * Inflates fragment_recommended_content itself and then finds its two child views by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import selsano.view.R;

/** View binding of fragment_recommended_content: a progress row over a horizontal list. */
public final class FragmentRecommendedContentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout llProgress;
    public final RecyclerView rvContent;

    /**
     * The cast throws ClassCastException unless root is a ConstraintLayout. Each findViewById
     * returns null when its id is missing under root.
     */
    private FragmentRecommendedContentBinding(View root) {
        this.rootView = (ConstraintLayout) root;
        this.llProgress = root.findViewById(R.id.llProgress);
        this.rvContent = root.findViewById(R.id.rvContent);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates with attachToParent false so the returned view is the layout's own root, not
     * the parent. parent still supplies layout params. It is then added by hand when requested;
     * that call needs a non-null parent or it throws NullPointerException.
     */
    public static FragmentRecommendedContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recommended_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view inflated elsewhere; the same cast and lookup rules as the constructor apply.
     */
    public static FragmentRecommendedContentBinding bind(View root) {
        return new FragmentRecommendedContentBinding(root);
    }
}
