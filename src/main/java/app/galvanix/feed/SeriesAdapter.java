package app.galvanix.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionRunner;
import app.binding.ItemViewBinding;
import checks.Checks;
import dispatch.DispatchAction;
import errors.ErrorReporter;
import result.LazyDispatcherHolder;

import com.lorlemex.norlavik.namazmodule.view.quran.QuranDispatchFunction;

import java.util.List;
import java.util.Objects;

import selsano.view.R;
import selsano.view.common.components.feature.DShortExploreStateHandler;
import selsano.view.common.components.feature.EpisodeItemView;
import selsano.view.common.components.feature.EpisodeItemViewData;
import selsano.view.common.components.feature.ImageWithInfoView;
import selsano.view.common.components.feature.ImageWithInfoViewData;
import selsano.view.common.components.feature.SeriesInfoView;
import selsano.view.common.components.feature.SeriesInfoViewData;
import selsano.view.common.components.feature.SeriesListViewData;
import selsano.view.features.discover.presentation.DiscoverCallback;

/**
 * Two modes fixed by the constructor: 0 is a flat episode list, 1 is a SeriesListViewData that
 * mixes info and image items. The fields change meaning by mode: items is a List or a Context, and
 * inflaterLazy is a listener or a lazy inflater holder.
 */
public final class SeriesAdapter extends RecyclerView.Adapter {
    // 0: episode list, 1: series info and image items
    public final int viewType;
    public final Object data;
    public final Object inflaterLazy;
    public final Object items;

    /**
     * data must be non-null (getClass throws otherwise) and must hold EpisodeItemViewData, since
     * binding casts each entry.
     */
    public SeriesAdapter(List data, QuranDispatchFunction listAdapter, DShortExploreStateHandler listener) {
        this.viewType = 0;
        data.getClass();
        this.items = data;
        this.data = listAdapter;
        this.inflaterLazy = listener;
    }

    /**
     * The LayoutInflater is taken lazily through LazyDispatcherHolder, the first time
     * onCreateViewHolder needs it.
     */
    public SeriesAdapter(Context context, SeriesListViewData data) {
        this.viewType = 1;
        this.items = context;
        this.data = data;
        ActionRunner action = new ActionRunner(this, 22);
        LazyDispatcherHolder inflaterFunction = new LazyDispatcherHolder(action);
        this.inflaterLazy = inflaterFunction;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((List)items).size();

            default:
                return ((SeriesListViewData)data).items.size();

        }
    }

    @Override
    public int getItemViewType(final int n) {
        switch (this.viewType) {
            default: {
                return super.getItemViewType(n);
            }
            case 1: {
                final Object item = ((SeriesListViewData)data).items.get(n);
                if (item instanceof SeriesInfoViewData) {
                    return 0;
                }
                if (item instanceof ImageWithInfoViewData) {
                    return 1;
                }
                Checks.fail("Invalid item type");
                return 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder item, final int n) {
        switch (this.viewType) {
            case 0: {
                item.getClass();
                final ListItemHolder holder = (ListItemHolder)item;
                final EpisodeItemViewData itemData = (EpisodeItemViewData)((List)items).get(n);
                itemData.getClass();
                final EpisodeItemView view = holder.view;
                final SeriesAdapter adapter = holder.adapter;
                // Every bind builds new callbacks that capture the holder's adapter and this item,
                // so a recycled view never keeps an earlier item's handler.
                itemData.onClick = new DispatchAction(25, adapter, itemData);
                itemData.onActionClick = new DiscoverCallback(adapter, 19);
                view.setData(itemData);
                return;
            }
            default: {
                SeriesListViewData data = (SeriesListViewData)this.data;
                item.getClass();
                // The holder's class picks the branch, not the item's. An item of the wrong type
                // at n fails the cast. Holders of other classes are left unbound.
                if (item instanceof SeriesInfoHolder) {
                    final SeriesInfoHolder seriesInfoHolder = (SeriesInfoHolder)item;
                    Object value = data.items.get(n);
                    value.getClass();
                    final SeriesInfoViewData data2 = (SeriesInfoViewData)value;
                    final SeriesInfoView seriesInfoView = (SeriesInfoView)seriesInfoHolder.binding.rootGroup;
                    SeriesAdapter adapter = seriesInfoHolder.adapter;
                    data2.onClick = ((SeriesListViewData)adapter.data).onInfoItemClick;
                    seriesInfoView.setData(data2);
                    return;
                }
                if (item instanceof SeriesImageHolder) {
                    final SeriesImageHolder seriesImageHolder = (SeriesImageHolder)item;
                    Object value2 = data.items.get(n);
                    value2.getClass();
                    final ImageWithInfoViewData data3 = (ImageWithInfoViewData)value2;
                    final ImageWithInfoView imageWithInfoView = (ImageWithInfoView)seriesImageHolder.binding.rootGroup;
                    SeriesAdapter adapter2 = seriesImageHolder.adapter;
                    data3.onClick = ((SeriesListViewData)adapter2.data).onItemClick;
                    imageWithInfoView.setData(data3);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.viewType) {
            case 0: {
                viewGroup.getClass();
                return new ListItemHolder(this, new EpisodeItemView(Objects.requireNonNull(viewGroup.getContext())));
            }
            default: {
                final LazyDispatcherHolder lazyDispatcherHolder = (LazyDispatcherHolder)this.inflaterLazy;
                viewGroup.getClass();
                // n comes from getItemViewType: 0 is series info, 1 is image. Any other value goes
                // to Checks.fail and null is returned.
                if (n != 0) {
                    if (n != 1) {
                        Checks.fail("Invalid view type");
                        return null;
                    }
                    return new SeriesImageHolder(this, ItemViewBinding.inflateImageWithInfo((LayoutInflater)lazyDispatcherHolder.getValue(), viewGroup));
                }
                else {
                    // attachToRoot is false because RecyclerView attaches item views itself.
                    final View inflate2 = ((LayoutInflater)lazyDispatcherHolder.getValue()).inflate(R.layout.item_view_series_info, viewGroup, false);
                    if (inflate2 != null) {
                        // onBindViewHolder reads binding.contentView back as a SeriesInfoView.
                        return new SeriesInfoHolder(this, new ItemViewBinding(17, (SeriesInfoView)inflate2, (SeriesInfoView)inflate2));
                    }
                    // Reached only when inflation returns null; the report is made and no holder
                    // is created.
                    ErrorReporter.reportNull("rootView");
                    return null;
                }
            }
        }
    }
}
