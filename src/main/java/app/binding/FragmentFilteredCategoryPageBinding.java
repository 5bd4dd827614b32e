/*
 * Keeps the three views of the filtered category page, as handed in by its creator, and exposes
 * the ConstraintLayout root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the filtered category page: a progress row over the content list.
 */
public final class FragmentFilteredCategoryPageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout llProgress;

    public final RecyclerView rvContent;

    /**
     * Stores the references as given, without null checks. The three parameters have distinct
     * types, so passing them in the wrong order fails to compile.
     */
    public FragmentFilteredCategoryPageBinding(ConstraintLayout root, LinearLayout llProgress, RecyclerView rvContent) {
        this.root = root;
        this.llProgress = llProgress;
        this.rvContent = rvContent;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
