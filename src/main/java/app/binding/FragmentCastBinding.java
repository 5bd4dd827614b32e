package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_cast: the cast grid under a header with back button and title. The root
 * carries the id movieDetailFragment.
 */
public final class FragmentCastBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout movieDetailFragment;

    public final RecyclerView recyclerview;

    public final AppCompatTextView tvTitle;

    public final View watchExitApp;

    public FragmentCastBinding(LinearLayout root, RecyclerView recyclerview, AppCompatTextView tvTitle, View watchExitApp) {
        this.root = root;
        this.movieDetailFragment = root;
        this.recyclerview = recyclerview;
        this.tvTitle = tvTitle;
        this.watchExitApp = watchExitApp;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
