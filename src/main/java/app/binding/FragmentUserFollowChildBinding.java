/*
 * Keeps the views of one follow tab: current and archive lists with an archive heading, as handed
 * in by the creator. getRoot returns the ConstraintLayout root.
 */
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

    public final RecyclerView rvArchive;

    public final RecyclerView rvCurrent;

    public final TextView tvArchive;

    /**
     * Note that rvArchive comes before rvCurrent in the parameter list. Both are RecyclerView, so
     * a reversed call compiles and swaps the lists.
     */
    public FragmentUserFollowChildBinding(ConstraintLayout root, RecyclerView rvArchive, RecyclerView rvCurrent, TextView tvArchive) {
        this.root = root;
        this.rvArchive = rvArchive;
        this.rvCurrent = rvCurrent;
        this.tvArchive = tvArchive;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
