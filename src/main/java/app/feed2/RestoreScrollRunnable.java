/*
 * Restores saved layout state, such as the scroll position, into the second recycler list of a
 * dual-list binding; it is posted to run later for the home fragment. Both kinds do nothing once
 * the fragment is detached or its view is gone, and they skip a list with no layout manager. The
 * kinds differ only in whether a null binding is allowed.
 */
package app.feed2;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DualRecyclerBinding;

public final class RestoreScrollRunnable implements Runnable {
    public final int kind;
    public final HomeFragment2 fragment;
    public final DualRecyclerBinding holder;
    public final Parcelable state;

    public RestoreScrollRunnable(HomeFragment2 contentFragment, DualRecyclerBinding dualRecyclerBinding,
            Parcelable parcelable, int n) {
        this.kind = n;
        this.fragment = contentFragment;
        this.holder = dualRecyclerBinding;
        this.state = parcelable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // This variant tolerates a binding that is already gone.
                Fragment fragment = this.fragment;
                // isAdded together with a non-null view means the fragment's view hierarchy still
                // exists when this deferred task finally runs.
                if ((fragment.isAdded()) && fragment.getView() != null) {
                    DualRecyclerBinding binding = this.holder;
                    if (binding != null) {
                        RecyclerView recyclerView = binding.secondList;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.onRestoreInstanceState(this.state);
                        }
                    }
                }
                break;
            }
            default: {
                // This variant requires a non-null holder; a null one throws NullPointerException
                // when secondList is read.
                Fragment fragment = this.fragment;
                if ((fragment.isAdded()) && fragment.getView() != null) {
                    DualRecyclerBinding binding = this.holder;
                    RecyclerView recyclerView = binding.secondList;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(this.state);
                    }
                }
                break;
            }
        }
    }
}
