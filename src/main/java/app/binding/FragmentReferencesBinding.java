/*
 * Keeps the views of the references screen, a back icon over a list, as handed in by the creator,
 * and returns the ConstraintLayout root from getRoot.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_references: the views its inflater looks up and keeps.
 */
public final class FragmentReferencesBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final RecyclerView rvReferencesList;

    /**
     * Stores each reference unchanged. The three types differ, so an order mistake fails to
     * compile.
     */
    public FragmentReferencesBinding(ConstraintLayout root, AppCompatImageView ivBack, RecyclerView rvReferencesList) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvReferencesList = rvReferencesList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
