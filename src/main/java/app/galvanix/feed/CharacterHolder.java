/*
 * Keeps a character row's binding beside its FeedAdapter; the constructor casts the binding root
 * to CharacterView, so any other root type fails immediately.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.CharacterView;

public final class CharacterHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final ItemViewBinding binding;

    public CharacterHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((CharacterView) itemViewBinding.rootView);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
