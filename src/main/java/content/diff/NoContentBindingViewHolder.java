/*
 * Wraps an item binding whose root must be a NoContentView; it keeps only the binding, with no
 * adapter reference.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import selsano.view.common.components.feature.NoContentView;

public final class NoContentBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;

    public NoContentBindingViewHolder(ItemViewBinding itemViewBinding) {
        super((NoContentView) itemViewBinding.rootGroup);
        this.binding = itemViewBinding;
    }
}
