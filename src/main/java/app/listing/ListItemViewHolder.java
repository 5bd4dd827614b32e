/*
 * Recycler row holder pairing an item binding with a FeatureCallback; the binding's rootGroup
 * becomes the item view and must be a ConstraintLayout, or the cast throws.
 */
package app.listing;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import features.FeatureCallback;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemViewBinding binding;
    public final FeatureCallback presenter;

    public ListItemViewHolder(ItemViewBinding binding, FeatureCallback callback) {
        super((ConstraintLayout) binding.rootGroup);
        this.binding = binding;
        this.presenter = callback;
    }
}
