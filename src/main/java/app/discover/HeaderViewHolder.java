/*
 * Holds one header row whose item view is the binding's root cast to HeaderTextView; it keeps no
 * adapter, since headers carry no callbacks.
 */
package app.discover;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;
import selsano.view.common.components.feature.HeaderTextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final ItemViewBinding binding;

    public HeaderViewHolder(final ItemViewBinding binding) {
        super((HeaderTextView) binding.rootGroup);
        this.binding = binding;
    }
}
