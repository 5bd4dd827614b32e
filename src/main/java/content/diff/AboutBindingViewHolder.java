package content.diff;

import androidx.recyclerview.widget.q2_2;

import app.binding.ItemViewBinding;
import selsano.view.common.components.feature.AboutView;

public final class AboutBindingViewHolder extends q2_2 {
    public final ItemViewBinding binding;

    /**
     * Casts the binding root to AboutView, so a binding with any other root type throws.
     */
    public AboutBindingViewHolder(ItemViewBinding binding) {
        super((AboutView) binding.rootGroup);
        this.binding = binding;
    }
}
