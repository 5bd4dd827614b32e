/*
 * Holds one continue-watching row, using the binding's root as the item view and keeping the
 * adapter's listener beside the binding for code that receives this holder.
 */
package app.continuewatching;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupItemBinding;

import features.FeatureCallback;

public final class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
    public final GroupItemBinding binding;
    public final FeatureCallback callback;

    public ContinueWatchingViewHolder(GroupItemBinding binding, FeatureCallback callback) {
        super((ConstraintLayout) binding.container);
        this.binding = binding;
        this.callback = callback;
    }
}
