/*
 * RecyclerView list adapter for swipeable short-video pages. The mode field chooses which view and
 * holder onCreateViewHolder builds, and how onBindViewHolder casts the item and wires callbacks.
 * The untyped fields dependencies and owner hold different types per mode, and the casts in both
 * methods rely on that pairing. Binding reads these fields back through the holder's adapter
 * reference.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.view.quran.DeferredAction;

import java.util.Objects;

import selsano.view.common.components.feature.FeatureCallbackDispatcher;
import selsano.view.common.components.feature.DShortPlayerView;
import selsano.view.common.components.feature.ShortPageView;
import selsano.view.common.components.feature.ShortPageViewData;
import selsano.view.common.components.feature.ShortPlayerPageViewData;

import app.diff.ContentDiffCallback;


import galvanix.player.NorviLorViewHolder;

/**
 * The constructor picks one of two fixed modes. Mode 0 shows ShortPageView pages, and mode 1 shows
 * DShortPlayerView pages. The mode applies to every item in the list.
 */
public final class ShortPageAdapter extends ListAdapter {

    /**
     * 0 selects ShortPageView pages with ShortPageViewHolder; every other value falls to the
     * DShortPlayerView and NorviLorViewHolder branch.
     */
    public final int viewType;
    /**
     * Mode 0 stores a FeatureCallbackDispatcher here and mode 1 a DeferredAction. onBindViewHolder
     * casts it back according to the mode, so a mismatched value would throw ClassCastException.
     */
    public final Object dependencies;
    /**
     * Mode 0 stores a Function0 used as the video-end callback; mode 1 stores the
     * LifecycleCoroutineScope handed to each DShortPlayerView.
     */
    public final Object owner;

    /**
     * Builds the player-page mode, storing the deferred action and the lifecycle scope.
     */
    public ShortPageAdapter(
            kotlin.jvm.functions.Function1 contentTypeFormatter,
            DeferredAction deferredAction,
            LifecycleCoroutineScope lifecycleOwner
    ) {
        super(new ContentDiffCallback(7));
        this.viewType = 1;
        this.dependencies = deferredAction;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeferredAction deferredAction;

        switch (viewType) {
            case 0: {
                ShortPageViewHolder shortPageViewHolder = (ShortPageViewHolder) holder;
                // Calling getClass acts as a null check: a null holder or item throws
                // NullPointerException before any cast.
                shortPageViewHolder.getClass();

                Object item = getItem(position);
                item.getClass();

                ShortPageViewData data = (ShortPageViewData) item;
                ShortPageView pageView = shortPageViewHolder.pageView;

                ShortPageAdapter adapter = shortPageViewHolder.adapter;

                FeatureCallbackDispatcher onClick = (FeatureCallbackDispatcher) adapter.dependencies;
                onClick.getClass();

                data.setOnClick(onClick);
                // Callbacks are attached to the item itself before it reaches the view, so the
                // view receives them together with the data.
                data.setOnVideoEnd((kotlin.jvm.functions.Function0) adapter.owner);

                pageView.setData(data);
                break;
            }
            default: {
                NorviLorViewHolder norviLorViewHolder = (NorviLorViewHolder) holder;
                norviLorViewHolder.getClass();

                Object item = getItem(position);
                item.getClass();

                ShortPlayerPageViewData pageData = (ShortPlayerPageViewData) item;
                DShortPlayerView playerView = norviLorViewHolder.getPlayerView();

                // The page's video-end hook is the DeferredAction stored at construction, read
                // through the holder's adapter.
                deferredAction = (DeferredAction) norviLorViewHolder.getAdapter().dependencies;
                pageData.setOnVideoEnd(deferredAction);
                playerView.setData(pageData);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The mode field decides the holder type and the viewType argument is ignored, so every
        // holder from one adapter has the same type.
        switch (this.viewType) {
            case 0: {
                parent.getClass();
                Context context = parent.getContext();
                context = Objects.requireNonNull(context);

                ShortPageView shortPageView = new ShortPageView(context);
                return new ShortPageViewHolder(this, shortPageView);
            }
            default: {
                parent.getClass();
                Context context = parent.getContext();
                context = Objects.requireNonNull(context);

                // Each player view receives the same lifecycle scope stored in owner.
                DShortPlayerView playerControlsView = new DShortPlayerView(context, (LifecycleCoroutineScope) this.owner);
                return new NorviLorViewHolder(this, playerControlsView);
            }
        }
    }

    /**
     * Builds the page mode, pairing the click dispatcher with the video-end callback.
     */
    public ShortPageAdapter(FeatureCallbackDispatcher onClick, kotlin.jvm.functions.Function0 appItemData) {
        super(new ContentDiffCallback(2));
        this.viewType = 0;
        this.dependencies = onClick;
        this.owner = appItemData;
    }
}
