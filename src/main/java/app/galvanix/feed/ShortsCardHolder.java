package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.GalvaNixViewCard;

/**
 * The binding's root must be a GalvaNixViewCard; any other root type fails the cast.
 */
public final class ShortsCardHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final ItemViewBinding binding;

    public ShortsCardHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((GalvaNixViewCard) itemViewBinding.rootView);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
