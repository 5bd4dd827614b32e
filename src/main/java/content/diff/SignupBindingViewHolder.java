/*
 * Holds an item binding whose root is a SignupView together with the FeedAdapter, so bind code
 * reaches both the signup row's views and the adapter.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.SignupView;

public final class SignupBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be a SignupView, or the cast throws.
     */
    public SignupBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((SignupView) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
