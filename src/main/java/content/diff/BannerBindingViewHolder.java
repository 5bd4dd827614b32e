package content.diff;

import androidx.recyclerview.widget.q2_2;

import app.binding.ItemViewBinding;
import selsano.view.common.components.feature.BannerView;

public final class BannerBindingViewHolder extends q2_2 {
    public final ItemViewBinding binding;

    /**
     * Casts the binding root to BannerView, so a binding with any other root type throws.
     */
    public BannerBindingViewHolder(ItemViewBinding binding) {
        super((BannerView) binding.rootGroup);
        this.binding = binding;
    }
}
