package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.SignupView;

public final class SignupBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter listener;

    /**
     * The binding root must be a SignupView, or the cast throws. The adapter is kept as listener.
     */
    public SignupBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((SignupView) itemViewBinding.rootGroup);
        this.listener = feedAdapter;
        this.binding = itemViewBinding;
    }
}
