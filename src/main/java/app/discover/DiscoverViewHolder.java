/*
 * Holds one discover card row: its item view is the binding's root cast to DiscoverItemView, and
 * it keeps the owning adapter so bind can read the click callbacks.
 */
package app.discover;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;
import selsano.view.common.components.feature.DiscoverItemView;

public final class DiscoverViewHolder extends RecyclerView.ViewHolder {

    public final DiscoverAdapter adapter;
    public final ItemViewBinding binding;

    public DiscoverViewHolder(final DiscoverAdapter adapter, final ItemViewBinding binding) {
        // Fails with ClassCastException if the binding root is another view type.
        super((DiscoverItemView) binding.rootGroup);
        this.adapter = adapter;
        this.binding = binding;
    }
}
