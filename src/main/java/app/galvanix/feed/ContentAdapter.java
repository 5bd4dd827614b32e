/*
 * Drives one RecyclerView in one of four fixed modes chosen at construction: GalvaNix cards,
 * featured shows, shorts, or full-screen photos. The mode number in viewType decides how source is
 * cast in getItemCount and onBindViewHolder and which holder onCreateViewHolder builds, so all
 * three must agree on it. For modes 0 to 2, each bound item gets its click callback from the list
 * data, reached through the holder's adapter reference, before the view receives the data. Photo
 * mode loads one string per position with Glide into a black-backed, full-size PhotoView.
 */
package app.galvanix.feed;

import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.compat.DelegatingHandler;

import gallery.adapter.PhotoViewHolder;

import text.HashHelper;

import java.util.List;
import java.util.Objects;

import selsano.view.common.components.feature.DShortListsViewData;
import selsano.view.common.components.feature.GalvaNixView;
import selsano.view.common.components.feature.FeaturedShowListViewData;
import selsano.view.common.components.feature.FeaturedShowView;
import selsano.view.common.components.feature.FeaturedShowViewData;
import selsano.view.common.components.feature.Identifiable;
import selsano.view.common.components.feature.ShortListViewData;
import selsano.view.common.components.feature.ShortView;
import selsano.view.common.components.feature.ShortViewData;
import selsano.view.common.components.feature.GalvaNixViewData;

public final class ContentAdapter extends RecyclerView.Adapter {
    // Selects the list shown: 0 GalvaNix, 1 featured shows, 2 shorts, otherwise photos
    public final int viewType;
    /**
     * Either the list data for modes 0 to 2 or a DelegatingHandler for photo mode; its real type
     * must match viewType or the casts below throw ClassCastException.
     */
    public final Object source;

    /**
     * Photo mode: data.delegate must be a List of strings, each loaded into a PhotoView with Glide.
     */
    public ContentAdapter(final DelegatingHandler data) {
        this.viewType = 3;
        this.source = data;
    }

    /**
     * Any number other than 0, 1 or 2 selects photo mode, whose casts then expect this item to be
     * a DelegatingHandler.
     */
    public ContentAdapter(final Identifiable item, int i) {
        this.viewType = i;
        this.source = item;
    }

    @Override
    public final int getItemCount() {
        // The count comes from the same list that onBindViewHolder indexes, so positions run from
        // 0 to size minus 1; for example, three shorts give positions 0, 1 and 2.
        switch (viewType) {
            case 0:
                return ((DShortListsViewData) source).getItems().size();
            case 1:
                return ((FeaturedShowListViewData) source).getItems().size();
            case 2:
                return ((ShortListViewData) source).getItems().size();
            default:
                return ((List) ((DelegatingHandler) source).delegate).size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder item, final int n) {

        switch (viewType) {
            case 0: {
                final DShortListsViewData data = (DShortListsViewData) source;
                // getClass() on the holder throws NullPointerException at once for a null holder;
                // the same guard appears in every mode.
                item.getClass();
                try {
                    final GalvaNixHolder holder = (GalvaNixHolder) item;
                    final GalvaNixViewData itemData = (GalvaNixViewData) data.getItems().get(n);
                    final GalvaNixView view = holder.view;
                    // The holder's adapter is this adapter, because onCreateViewHolder passes
                    // this, so the callback comes from the same list data as the item.
                    itemData.setOnCLick((kotlin.jvm.functions.Function1) ((DShortListsViewData) holder.adapter.source).getOnItemClick());
                    view.setData(itemData);
                } catch (Exception e) {
                    System.out.println((Object) HashHelper.concat("onBindViewHolder Error: ", ((GalvaNixViewData) data.getItems().get(n)).getTitle()));
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                item.getClass();
                // Unlike modes 0 and 2, featured-show binding has no try block, so a bad cast or
                // index error propagates to RecyclerView.
                final VideoHolder holder = (VideoHolder) item;
                final FeaturedShowViewData itemData = (FeaturedShowViewData) ((FeaturedShowListViewData) source).getItems().get(n);
                final FeaturedShowView view = holder.view;
                itemData.setOnClick((kotlin.jvm.functions.Function1) ((FeaturedShowListViewData) holder.adapter.source).getOnItemClick());
                view.setData(itemData);
                break;
            }
            case 2: {
                final ShortListViewData data = (ShortListViewData) source;
                item.getClass();
                try {
                    final ShortHolder holder = (ShortHolder) item;
                    final ShortViewData itemData = (ShortViewData) data.getItems().get(n);
                    final ShortView view = holder.view;
                    itemData.setOnClick((kotlin.jvm.functions.Function1) ((ShortListViewData) holder.adapter.source).getOnItemClick());
                    view.setData(itemData);
                } catch (Exception e) {
                    System.out.println((Object) HashHelper.concat("onBindViewHolder Error: ", ((ShortViewData) data.getItems().get(n)).getName()));
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // The string at position n is handed to Glide, which loads it asynchronously into
                // the holder's PhotoView.
                final PhotoViewHolder photoViewHolder = (PhotoViewHolder)item;
                final PhotoView photoView = photoViewHolder.photoView;
                Glide.with(photoView.getContext()).load((String)((List)((DelegatingHandler)source).delegate).get(n)).into(photoView);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (viewType) {
            case 0: {
                viewGroup.getClass();
                // Views are built in code from the parent's context rather than inflated from a
                // layout; requireNonNull throws if that context is null.
                return new GalvaNixHolder(this, new GalvaNixView(Objects.requireNonNull(viewGroup.getContext()), null, 6));
            }
            case 1: {
                viewGroup.getClass();
                return new VideoHolder(this, new FeaturedShowView(Objects.requireNonNull(viewGroup.getContext())));
            }
            case 2: {
                viewGroup.getClass();
                return new ShortHolder(this, new ShortView(Objects.requireNonNull(viewGroup.getContext()), null, 6));
            }
            default: {
                viewGroup.getClass();
                final PhotoView photoView = new PhotoView(viewGroup.getContext(), (AttributeSet)null);
                // -16777216 is opaque black (0xFF000000).
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setBackgroundColor(-16777216);
                // The default branch of onBindViewHolder casts this holder back to PhotoViewHolder
                // and reads its photoView.
                return new PhotoViewHolder(photoView);
            }
        }
    }
}
