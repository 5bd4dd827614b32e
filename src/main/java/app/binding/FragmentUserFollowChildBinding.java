package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_user_follow_child: the views its inflater looks up and keeps.
 */
public final class FragmentUserFollowChildBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView rv_archive;

    public final RecyclerView rv_current;

    public final TextView tv_archive;

    public FragmentUserFollowChildBinding(ConstraintLayout root, RecyclerView rv_archive, RecyclerView rv_current, TextView tv_archive) {
        this.root = root;
        this.rv_archive = rv_archive;
        this.rv_current = rv_current;
        this.tv_archive = tv_archive;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
