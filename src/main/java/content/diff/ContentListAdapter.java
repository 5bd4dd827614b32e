/*
 * Drives a RecyclerView list of mixed row types. ListAdapter diffs submitted lists of Identifiable
 * items with ContentDiffCallback, and getItemViewType maps each item's class to a HomeViewType
 * value. onCreateViewHolder builds the matching view and holder for that value, and
 * onBindViewHolder casts the holder back and hands the item to its view. Before binding, items of
 * seven of the classes get click handlers from the shared HomeCallbacks, read through
 * holder.adapter, which is this adapter because each such holder is built with this. The three
 * if-chains must list the same classes and view types, or a bind casts to the wrong holder.
 */
package content.diff;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.o8_2;

import java.util.Objects;

import selsano.view.common.components.feature.AboutView;
import selsano.view.common.components.feature.AboutViewData;
import selsano.view.common.components.feature.AdView;
import selsano.view.common.components.feature.AdViewData;
import selsano.view.common.components.feature.BannerViewData;
import selsano.view.common.components.feature.BannerView;
import selsano.view.common.components.feature.FeaturedShowListView;
import selsano.view.common.components.feature.HorizontalItemListView;
import selsano.view.common.components.feature.ImageWithInfoView;
import selsano.view.common.components.feature.NoContentView;
import selsano.view.common.components.feature.SeriesListView;
import selsano.view.common.components.feature.ShortListView;
import selsano.view.common.components.feature.ShortView;
import selsano.view.common.components.feature.SignupView;
import selsano.view.common.components.feature.SeriesListViewData;
import selsano.view.common.components.feature.ImageWithInfoViewData;
import selsano.view.common.components.feature.ShortViewData;
import selsano.view.common.components.feature.SignupViewData;
import selsano.view.common.components.feature.NoContentViewData;
import selsano.view.common.components.feature.FeaturedShowListViewData;
import selsano.view.common.components.feature.ShortListViewData;
import selsano.view.common.components.feature.Identifiable;
import selsano.view.common.components.feature.HorizontalItemListViewData;

import checks.Checks;

public final class ContentListAdapter extends ListAdapter {

	/**
	 * The diff callback is one shared instance. Stable ids are switched on here, before any
	 * observer can attach, because RecyclerView refuses to change that setting once the adapter
	 * has observers.
	 */
	public ContentListAdapter(HomeCallbacks homeCallbacks) {
		super(ContentDiffCallback.instance);
		callbacks = homeCallbacks;
		setHasStableIds(true);
	}

	/**
	 * Handlers read during binding; holders reach them through their own adapter field, which
	 * points back to this object.
	 */
	public final HomeCallbacks callbacks;

	/**
	 * The id is the int hashCode of the item's getId() value widened to long, so an item keeps the
	 * same id across submitted lists as long as its id value stays equal; setHasStableIds relies
	 * on this.
	 */
	@Override
	public final long getItemId(int position) {
		return ((Identifiable) getItem(position)).getId().hashCode();
	}

	@Override
	public final int getItemViewType(int position) {
		// Branches are tested top to bottom and the first instanceof match wins, so an item that
		// matches two classes gets the earlier type.
		Identifiable item = (Identifiable) getItem(position);

		if (item instanceof AdViewData) {
			return HomeViewType.AD.getValue();
		} else if (item instanceof BannerViewData) {
			return HomeViewType.SPECIAL_BANNER.getValue();
        } else if (item instanceof FeaturedShowListViewData) {
			return HomeViewType.FEATURED_SHOW_LIST.getValue();
		} else if (item instanceof HorizontalItemListViewData) {
			return HomeViewType.HORIZONTAL_ITEM_LIST.getValue();
		} else if (item instanceof ShortViewData) {
			return HomeViewType.SHORT.getValue();
		} else if (item instanceof ShortListViewData) {
			return HomeViewType.SHORT_LIST.getValue();
        } else if (item instanceof SignupViewData) {
			return HomeViewType.SIGNUP.getValue();
		} else if (item instanceof SeriesListViewData) {
			return HomeViewType.SERIES_LIST.getValue();
                }else if (item instanceof NoContentViewData) {
            return HomeViewType.NO_CONTENT.getValue();
        } else if (item instanceof ImageWithInfoViewData) {
			return HomeViewType.IMAGE_WITH_INFO.getValue();
		} else if (item instanceof AboutViewData) {
			return HomeViewType.ABOUT.getValue();
		}

		// Unmatched items are passed to o8_2.v and get -1, which matches no branch in
		// onCreateViewHolder and so would reach its Checks.fail path.
		o8_2.v(ContentListAdapter.class, "ContentListAdapter -> Invalid item type:" + getItem(position));
		return -1;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The casts rely on getItemViewType and onCreateViewHolder: the holder at this position
		// was created for the view type this same class maps to, so each branch here must pair
		// with the same class there.
		Identifiable item = (Identifiable) getItem(position);

		// Ad rows take no callbacks, so their holder keeps no adapter reference.
		if (item instanceof AdViewData) {
			AdViewHolder holder = (AdViewHolder) viewHolder;
			AdViewData data = (AdViewData) item;
			holder.view.setData(data);
		}else if (item instanceof BannerViewData) {
			BannerViewHolder holder = (BannerViewHolder) viewHolder;
			BannerViewData data = (BannerViewData) item;
			holder.view.setData(data);
		}
        else if (item instanceof FeaturedShowListViewData) {
			FeaturedShowListViewHolder holder = (FeaturedShowListViewHolder) viewHolder;
			FeaturedShowListViewData data = (FeaturedShowListViewData) item;

			// Handlers are set on the data object before setData, so the view sees them when it
			// reads the data; they are reassigned on every bind.
			data.setOnItemClick(holder.adapter.callbacks.onFeaturedShowItemClick);
			data.setOnWatchShowClick(holder.adapter.callbacks.onFeaturedShowWatchClick);
			data.setOnReminderClick(holder.adapter.callbacks.onFeaturedShowReminderClick);

			FeaturedShowListView view = holder.view;
			view.setData(data);
		} else if (item instanceof HorizontalItemListViewData) {
			HorizontalItemListViewHolder holder = (HorizontalItemListViewHolder) viewHolder;
			HorizontalItemListViewData data = (HorizontalItemListViewData) item;

			// Horizontal lists share the logo, item and info-icon handlers with single
			// image-with-info rows (see that branch below), plus handlers for their other list
			// kinds.
			data.setOnRivLogoClick(holder.adapter.callbacks.onImageWithInfoRivLogoClick);
			data.setOnItemClick(holder.adapter.callbacks.onImageWithInfoClick);
			data.setOnPopularItemClick(holder.adapter.callbacks.onPopularItemClick);
			data.setOnSeeAllClick(holder.adapter.callbacks.onSeeAllClick);
			data.setOnWatchLaterItemClick(holder.adapter.callbacks.onWatchLaterItemClick);
			data.setOnInfoIconClick(holder.adapter.callbacks.onImageWithInfoIconClick);
			data.setOnGalvaNixContinueWatchingItemClick(holder.adapter.callbacks.onGalvaNixContinueWatchingItemClick);
			data.setOnCharacterItemClick(holder.adapter.callbacks.onCharacterItemClick);
			data.setOnPhotoGalleryItemClick(holder.adapter.callbacks.onPhotoGalleryItemClick);

			HorizontalItemListView view = holder.view;
			view.setData(data);
		}else if (item instanceof ShortViewData) {
			ShortViewHolder holder = (ShortViewHolder) viewHolder;
			ShortViewData data = (ShortViewData) item;

			// Single shorts and short lists both use onShortItemClick.
			data.setOnClick(holder.adapter.callbacks.onShortItemClick);

			ShortView view = holder.view;
			view.setData(data);
		}
        else if (item instanceof ShortListViewData) {
			ShortListViewHolder holder = (ShortListViewHolder) viewHolder;
			ShortListViewData data = (ShortListViewData) item;

			data.setOnItemClick(holder.adapter.callbacks.onShortItemClick);

			ShortListView view = holder.view;
			view.setData(data);
		} else if (item instanceof SignupViewData) {
			SignupViewHolder holder = (SignupViewHolder) viewHolder;
			SignupViewData data = (SignupViewData) item;

			data.setOnSignupNowClick(holder.adapter.callbacks.onSignupNowClick);

			SignupView view = holder.view;
			view.setData(data);
		} else  if (item instanceof SeriesListViewData) {
			SeriesListViewHolder holder = (SeriesListViewHolder) viewHolder;
			SeriesListViewData data = (SeriesListViewData) item;

			data.setOnItemClick(holder.adapter.callbacks.onSeriesItemClick);
			data.setOnInfoItemClick(holder.adapter.callbacks.onSeriesInfoItemClick);

			SeriesListView view = holder.view;
			view.setData(data);
		}
        else if (item instanceof NoContentViewData) {
            NoContentViewHolder holder = (NoContentViewHolder) viewHolder;
            NoContentViewData data = (NoContentViewData) item;

            // As with ad, banner and about rows, no callbacks are attached.
            holder.view.setData(data);
        } else if (item instanceof ImageWithInfoViewData) {
			ImageWithInfoViewHolder holder = (ImageWithInfoViewHolder) viewHolder;
			ImageWithInfoViewData data = (ImageWithInfoViewData) item;

			data.setOnClick(holder.adapter.callbacks.onImageWithInfoClick);
			data.setOnImageWithInfoRivLogoClick(holder.adapter.callbacks.onImageWithInfoRivLogoClick);
			data.setOnInfoClick(holder.adapter.callbacks.onImageWithInfoIconClick);

			ImageWithInfoView view = holder.view;
			view.setData(data);
		} else if (item instanceof AboutViewData) {
			AboutViewHolder holder = (AboutViewHolder) viewHolder;
			AboutViewData data = (AboutViewData) item;
			holder.view.setData(data);
        }
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each view is built in code with the parent's context, a null attribute set and the value
		// 6; requireNonNull turns a missing context into an immediate NullPointerException.
		if (viewType == HomeViewType.AD.getValue()) {
			AdView view = new AdView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new AdViewHolder(view);

		} else if (viewType == HomeViewType.SPECIAL_BANNER.getValue()) {
			BannerView view = new BannerView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new BannerViewHolder(view);
        }
		else if (viewType == HomeViewType.FEATURED_SHOW_LIST.getValue()) {
			FeaturedShowListView view = new FeaturedShowListView(Objects.requireNonNull(parent.getContext()), null, 6);
			// Holders whose binding sets callbacks get this adapter; the others take only the
			// view.
			return new FeaturedShowListViewHolder(this, view);
		}
        else if (viewType == HomeViewType.HORIZONTAL_ITEM_LIST.getValue()) {
			HorizontalItemListView view = new HorizontalItemListView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new HorizontalItemListViewHolder(this, view);
		}else  if (viewType == HomeViewType.SHORT.getValue()) {
			ShortView view = new ShortView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new ShortViewHolder(this, view);
		}
        else if (viewType == HomeViewType.SHORT_LIST.getValue()) {
			ShortListView view = new ShortListView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new ShortListViewHolder(this, view);
		}else if (viewType == HomeViewType.SIGNUP.getValue()) {
			SignupView view = new SignupView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new SignupViewHolder(this, view);
		} else  if (viewType == HomeViewType.SERIES_LIST.getValue()) {
			SeriesListView view = new SeriesListView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new SeriesListViewHolder(this, view);
		} else  if (viewType == HomeViewType.NO_CONTENT.getValue()) {
			NoContentView view = new NoContentView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new NoContentViewHolder(view);
		} else  if (viewType == HomeViewType.IMAGE_WITH_INFO.getValue()) {
			ImageWithInfoView view = new ImageWithInfoView(Objects.requireNonNull(parent.getContext()), null, 6);
			return new ImageWithInfoViewHolder(this, view);
		}else  if (viewType == HomeViewType.ABOUT.getValue()) {
            AboutView view = new AboutView(Objects.requireNonNull(parent.getContext()), null, 6);
            return new AboutViewHolder(view);
        }
		// Reached for any unmatched value, including the -1 from getItemViewType; after
		// Checks.fail the method returns null.
		Checks.fail("Invalid view type");
		return null;
	}
}
