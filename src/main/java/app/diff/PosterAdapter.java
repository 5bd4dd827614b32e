/*
 * Feeds a RecyclerView list of short-video explore pages by creating one ShortExploreView per row
 * and binding each item to it. onCreateViewHolder wraps a new view in a PosterViewHolder, builds
 * the view with the adapter's shared coroutine scope, and gives the holder a reference back to
 * this adapter. onBindViewHolder reads the adapter's click and video-end callbacks through that
 * reference and sets them on the item data before handing the data to the view.
 */
package app.diff;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.Objects;

import selsano.view.common.components.feature.ShortExplorePageViewData;
import selsano.view.common.components.feature.ShortExploreView;

public final class PosterAdapter extends ListAdapter<Object, ViewHolder> {
    public final kotlin.jvm.functions.Function1 listener;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> analytics;
    public final LifecycleCoroutineScope lifecycleOwner;

    public PosterAdapter(kotlin.jvm.functions.Function1 listener, kotlin.jvm.functions.Function0<kotlin.Unit> analytics, LifecycleCoroutineScope lifecycleOwner) {
        // When a new list is submitted, its items are compared through this ContentDiffCallback,
        // which is fixed at construction.
        super(new ContentDiffCallback(0));
        this.listener = listener;
        this.analytics = analytics;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        PosterViewHolder posterViewHolder = (PosterViewHolder) holder;
        posterViewHolder.getClass();
        Object item = getItem(i);
        item.getClass();
        // Every item in the list must be a ShortExplorePageViewData; an item of any other type
        // fails this cast with ClassCastException.
        ShortExplorePageViewData shortExplorePageViewData = (ShortExplorePageViewData) item;
        ShortExploreView shortExploreView = posterViewHolder.itemView;
        PosterAdapter posterAdapter = posterViewHolder.adapter;
        kotlin.jvm.functions.Function1 function1 = posterAdapter.listener;
        function1.getClass();
        // Both callbacks are set on the data object before setData, so they are already attached
        // when the view receives the data.
        shortExplorePageViewData.setOnClick(function1);
        shortExplorePageViewData.setOnVideoEnd(posterAdapter.analytics);
        shortExploreView.setData(shortExplorePageViewData);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        Context context = viewGroup.getContext();
        Objects.requireNonNull(context);
        // Each row gets a new ShortExploreView that shares the adapter's lifecycle scope.
        return new PosterViewHolder(this, new ShortExploreView(context, this.lifecycleOwner));
    }
}
