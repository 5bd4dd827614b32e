/*
 * Holds an item binding rooted at an ImageWithInfoView plus the FeedAdapter, so row binding can
 * reach the image and info child views and the adapter together.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.ImageWithInfoView;

public final class ImageWithInfoBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be an ImageWithInfoView, or the cast throws.
     */
    public ImageWithInfoBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((ImageWithInfoView) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
