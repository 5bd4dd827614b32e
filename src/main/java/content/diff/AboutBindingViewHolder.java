/*
 * Wraps an item binding whose root must be an AboutView and keeps the binding for bind code; any
 * other root makes the cast throw.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import selsano.view.common.components.feature.AboutView;

public final class AboutBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;

    public AboutBindingViewHolder(ItemViewBinding binding) {
        super((AboutView) binding.rootGroup);
        this.binding = binding;
    }
}
