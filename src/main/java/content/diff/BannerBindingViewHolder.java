/*
 * Wraps an item binding whose root must be a BannerView; unlike the feed holders it keeps no
 * adapter, only the binding.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import selsano.view.common.components.feature.BannerView;

public final class BannerBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;

    public BannerBindingViewHolder(ItemViewBinding binding) {
        super((BannerView) binding.rootGroup);
        this.binding = binding;
    }
}
