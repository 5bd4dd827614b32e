/*
 * Holds a news layout's root, an image back button and a RecyclerView, each set once by the
 * constructor and never reassigned.
 */
package selsano.view.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_news: the views its inflater looks up and keeps.
 */
public final class FragmentNewsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageButton backButton;

    public final RecyclerView recyclerView;

    /**
     * Stores the three views as passed without checking them for null.
     */
    public FragmentNewsBinding(ConstraintLayout root, AppCompatImageButton backButton, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
