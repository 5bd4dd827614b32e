/*
 * Adapts a list of items to a RecyclerView in one of two modes, fixed by the constructor that was
 * called: mode 0 shows a List of GuideViewData as GuideViews built in code and attaches four click
 * callbacks to each item when it is bound, while mode 1 shows a mixed ArrayList of feed data
 * objects, each mapped to its own inflated view and holder. The same five fields hold different
 * things in each mode, so each overridden method switches on mode before casting them. In mode 1,
 * getItemViewType picks a HomeViewType value from the data object's class, onCreateViewHolder
 * inflates the layout for that value, and onBindViewHolder chooses a branch by holder class,
 * copies HomeCallbacks members onto the data and hands it to the view. addItems and getInflater
 * cast the mode 1 fields and so only work in mode 1.
 */
package app.feed;

import app.binding.ItemViewBinding;
import app.navigation.ClickListener;
import app.navigation.LazyInit;
import kotlin.Lazy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import content.diff.AboutBindingViewHolder;
import content.diff.AdBindingViewHolder;
import content.diff.BannerBindingViewHolder;
import content.diff.DShortListsBindingViewHolder;
import content.diff.GalvaNixViewCardBindingViewHolder;
import content.diff.FeaturedShowListBindingViewHolder;
import content.diff.HomeCallbacks;
import content.diff.HomeViewType;
import content.diff.HorizontalItemListBindingViewHolder;
import content.diff.ImageWithInfoBindingViewHolder;
import content.diff.NoContentBindingViewHolder;
import content.diff.SeriesListBindingViewHolder;
import content.diff.ShortBindingViewHolder;
import content.diff.ShortListBindingViewHolder;
import content.diff.SignupBindingViewHolder;

import logging.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import selsano.view.R;
import selsano.view.common.components.feature.AboutView;
import selsano.view.common.components.feature.AboutViewData;
import selsano.view.common.components.feature.AdView;
import selsano.view.common.components.feature.AdViewData;
import selsano.view.common.components.feature.BannerView;
import selsano.view.common.components.feature.BannerViewData;
import selsano.view.common.components.feature.DShortListsView;
import selsano.view.common.components.feature.DShortListsViewData;
import selsano.view.common.components.feature.GalvaNixViewCard;
import selsano.view.common.components.feature.FeaturedShowListView;
import selsano.view.common.components.feature.FeaturedShowListViewData;
import selsano.view.common.components.feature.GuideView;
import selsano.view.common.components.feature.GuideViewData;
import selsano.view.common.components.feature.HorizontalItemListView;
import selsano.view.common.components.feature.HorizontalItemListViewData;
import selsano.view.common.components.feature.ImageWithInfoView;
import selsano.view.common.components.feature.ImageWithInfoViewData;
import selsano.view.common.components.feature.NoContentView;
import selsano.view.common.components.feature.NoContentViewData;
import selsano.view.common.components.feature.SeriesListView;
import selsano.view.common.components.feature.SeriesListViewData;
import selsano.view.common.components.feature.ShortListView;
import selsano.view.common.components.feature.ShortListViewData;
import selsano.view.common.components.feature.ShortView;
import selsano.view.common.components.feature.ShortViewData;
import selsano.view.common.components.feature.ShortsCardViewData;
import selsano.view.common.components.feature.SignupView;
import selsano.view.common.components.feature.SignupViewData;

import errors.ErrorReporter;

import checks.Checks;



/**
 * A single adapter class serving both modes, so the fields are typed Object and their meaning
 * depends on mode. Code that reads a field must check mode first, or the cast to the expected type
 * fails at run time.
 */
public final class FeedAdapter extends RecyclerView.Adapter {
    // 0: guide list adapter, 1: home feed adapter
    public final int mode;
    // mode 0: guide items; mode 1: context
    public Object contextOrItems;
    // mode 0: watch live click; mode 1: feed items
    public final Object source;
    // mode 0: favorite click; mode 1: home callbacks
    public final Object dataSource;
    // mode 0: reminder click; mode 1: lazy layout inflater
    public final Object inflater;
    // mode 0: go to detail click; mode 1: adapters of horizontal lists
    public final Object adapters;

    /**
     * Builds the mode 1 adapter, used by the home feed. The items list passed in is stored as is
     * rather than copied, so addItems grows the caller's list too. The callbacks object is read
     * again on every bind, not only here.
     */
    public FeedAdapter(Context context, ArrayList items, HomeCallbacks callbacks) {
        super();
        this.mode = 1;
        this.contextOrItems = context;
        this.source = items;
        this.dataSource = callbacks;

        // The layout inflater is not created at this point; a Lazy wraps its creation and runs it
        // on the first getInflater call, which comes from the first onCreateViewHolder.
        LazyInit lazyInit = new LazyInit(this, 20);
        this.inflater = kotlin.LazyKt.lazy(lazyInit);
        // Starts empty and is filled only during binding of horizontal list rows, keyed by each
        // row data's view type.
        this.adapters = new LinkedHashMap();
    }

    /**
     * Builds the mode 0 adapter, used for the guide list. Each of the four callbacks is stored in
     * a field whose name has nothing to do with it; onBindViewHolder reads them back by the same
     * positions, so the two places must be changed together.
     */
    public FeedAdapter(List items, kotlin.jvm.functions.Function0 onWatchLiveClick, kotlin.jvm.functions.Function1 onFavoriteClick, kotlin.jvm.functions.Function1 onReminderClick, kotlin.jvm.functions.Function1 onGoToDetailClick) {
        super();
        this.mode = 0;
        // Calling getClass on a null reference throws NullPointerException, so this line rejects a
        // null items list right away instead of failing later in getItemCount. The same idiom is
        // used in the rest of the class.
        items.getClass();
        this.contextOrItems = items;
        this.source = onWatchLiveClick;
        this.dataSource = onFavoriteClick;
        this.inflater = onReminderClick;
        this.adapters = onGoToDetailClick;
    }

    /**
     * Appends feed items to the end of the list and tells RecyclerView which range is new, so only
     * those rows are laid out instead of the whole list.
     */
    public void addItems(List list) {
        list.getClass();
        // This is only valid in mode 1. In mode 0, source holds a kotlin.jvm.functions.Function0 and this cast throws
        // ClassCastException.
        ArrayList sourceList = (ArrayList) this.source;
        // The list must be appended before the notify call below, because the start position is
        // worked out from the size after the append.
        sourceList.addAll(list);
        // The start index is the old size. For example, with 5 items held and 3 added, the size
        // becomes 8, so the range starts at 8 - 3 = 5 with a count of 3. An empty list gives a
        // count of 0 at the current end.
        notifyItemRangeInserted(sourceList.size() - list.size(), list.size());
    }

    /**
     * Returns the inflater built by the Lazy set up in the mode 1 constructor. In mode 0 this
     * field holds a Function1, so the cast to Lazy throws ClassCastException.
     */
    public LayoutInflater getInflater() {
        // getValue runs the initializer only on its first call and then returns the same object on
        // every later call.
        Object obj = ((Lazy) this.inflater).getValue();
        obj.getClass();
        return (LayoutInflater) obj;
    }

    @Override
    public final int getItemCount() {
        // The list that is counted depends on mode: mode 0 keeps its items in contextOrItems and
        // mode 1 keeps them in source. Any mode other than 0 falls through to default and is
        // treated as mode 1.
        switch (this.mode) {
            case 0:
                return ((List) this.contextOrItems).size();
            default:
                return ((ArrayList) this.source).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Only mode 1 has more than one row kind. Unlike the other switches, this one names case 1
        // explicitly, so mode 0 takes default.
        switch (this.mode) {
            case 1:
                ArrayList data = (ArrayList) this.source;
                // The value returned here reaches onCreateViewHolder as its view type argument,
                // and it must match one of the HomeViewType values tested there, or no holder is
                // created.
                Object obj = data.get(i);
                int intValue;
                // The instanceof tests run in order and the first match wins, so if one data class
                // ever extends another, the subclass test must come before its parent's.
                if (obj instanceof AdViewData) {
                    intValue = HomeViewType.AD.getValue();
                } else if (obj instanceof BannerViewData) {
                    intValue = HomeViewType.SPECIAL_BANNER.getValue();
                } else if (obj instanceof FeaturedShowListViewData) {
                    intValue = HomeViewType.FEATURED_SHOW_LIST.getValue();
                } else if (obj instanceof HorizontalItemListViewData) {
                    intValue = HomeViewType.HORIZONTAL_ITEM_LIST.getValue();
                } else if (obj instanceof ShortViewData) {
                    intValue = HomeViewType.SHORT.getValue();
                } else if (obj instanceof ShortListViewData) {
                    intValue = HomeViewType.SHORT_LIST.getValue();
                } else if (obj instanceof SignupViewData) {
                    intValue = HomeViewType.SIGNUP.getValue();
                } else if (obj instanceof SeriesListViewData) {
                    intValue = HomeViewType.SERIES_LIST.getValue();
                } else if (obj instanceof NoContentViewData) {
                    intValue = HomeViewType.NO_CONTENT.getValue();
                } else if (obj instanceof ImageWithInfoViewData) {
                    intValue = HomeViewType.IMAGE_WITH_INFO.getValue();
                } else if (obj instanceof AboutViewData) {
                    intValue = HomeViewType.ABOUT.getValue();
                } else if (obj instanceof DShortListsViewData) {
                    intValue = HomeViewType.GALVANIX_LIST.getValue();
                } else if (obj instanceof ShortsCardViewData) {
                    intValue = HomeViewType.GALVANIX_DEFAULT_CARD.getValue();
                } else {
                    // Data of an unlisted class is logged and given 0. onCreateViewHolder compares
                    // that 0 against the same HomeViewType values, so unless one of them is 0 the
                    // row reaches Checks.fail there.
                    Logger.log(data.get(i), "Invalid item type -> ");
                    intValue = 0;
                }
                return intValue;
            default:
                // RecyclerView.Adapter returns 0 for every position by default, so all guide rows
                // share one view type and one holder class.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binding is a separate path for each mode. Mode 0 takes its callbacks from fixed fields,
        // while mode 1 chooses its branch from the holder class made for this position.
        switch (this.mode) {
            case 0:
                // In mode 0, onCreateViewHolder only makes SimpleViewHolder, so this cast holds
                // for every holder this adapter creates.
                SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
                holder.getClass();
                // The callbacks are set on the data object again on every bind, because the item
                // in the list is a plain data object that does not carry them when it is added.
                GuideViewData guideViewData = (GuideViewData) ((List) this.contextOrItems).get(i);
                guideViewData.getClass();
                GuideView guideView = holder.view;
                FeedAdapter adapter = holder.adapter;
                // holder.adapter is the adapter that created the holder, which onCreateViewHolder
                // sets to this, so these fields are the ones filled by the mode 0 constructor.
                kotlin.jvm.functions.Function0 watchLiveClickListener = (kotlin.jvm.functions.Function0) adapter.source;
                watchLiveClickListener.getClass();
                guideViewData.setOnWatchLiveClick(watchLiveClickListener);
                kotlin.jvm.functions.Function1 onFavoriteClick = (kotlin.jvm.functions.Function1) adapter.dataSource;
                onFavoriteClick.getClass();
                guideViewData.setOnClick(onFavoriteClick);
                kotlin.jvm.functions.Function1 onReminderClick = (kotlin.jvm.functions.Function1) adapter.inflater;
                onReminderClick.getClass();
                guideViewData.setOnReminderClick(onReminderClick);
                kotlin.jvm.functions.Function1 onGoToDetailClick = (kotlin.jvm.functions.Function1) adapter.adapters;
                onGoToDetailClick.getClass();
                guideViewData.setOnGoToDetailClick(onGoToDetailClick);
                // The listeners are attached before setData, so the data object the view receives
                // already carries all four of them.
                guideView.setData(guideViewData);
                return;
            default:
                // In mode 1, source holds the feed list given to the constructor and then grown by
                // addItems.
                ArrayList data = (ArrayList) this.source;
                viewHolder.getClass();
                // The branch is chosen by holder class, not by data class. The cast of obj in each
                // branch is correct only because the holder was created from the view type that
                // getItemViewType gave for this same position's data.
                Object obj = data.get(i);
                // If a holder matches none of the classes below, nothing is bound and the view
                // keeps whatever data it last showed.
                if (viewHolder instanceof AdBindingViewHolder) {
                    AdBindingViewHolder viewHolder2 = (AdBindingViewHolder) viewHolder;
                    obj.getClass();
                    AdViewData adViewData = (AdViewData) obj;
                    AdView adView = (AdView) viewHolder2.binding.rootView;
                    FeedAdapter listener = viewHolder2.adapter;
                    // A new ClickListener is built on every bind and captures both this adapter
                    // and this holder, so the ad-failure callback can reach the holder that is
                    // showing this ad.
                    adViewData.setOnAdFailedToLoad(new ClickListener(4, listener, viewHolder2));
                    adView.setData(adViewData);
                } else if (viewHolder instanceof BannerBindingViewHolder) {
                    BannerBindingViewHolder viewHolder3 = (BannerBindingViewHolder) viewHolder;
                    obj.getClass();
                    ((BannerView) viewHolder3.binding.rootView).setData((BannerViewData) obj);
                } else if (viewHolder instanceof FeaturedShowListBindingViewHolder) {
                    FeaturedShowListBindingViewHolder viewHolder4 = (FeaturedShowListBindingViewHolder) viewHolder;
                    obj.getClass();
                    FeaturedShowListViewData featuredShowListViewData = (FeaturedShowListViewData) obj;
                    FeaturedShowListView featuredShowListView = (FeaturedShowListView) viewHolder4.binding.rootView;
                    // Each click handler is copied from the shared HomeCallbacks object on each
                    // bind. A change made to that object later takes effect on a row only when the
                    // row is next bound.
                    HomeCallbacks homeCallbacks = (HomeCallbacks) viewHolder4.adapter.dataSource;
                    featuredShowListViewData.setOnItemClick(homeCallbacks.onFeaturedShowItemClick);
                    featuredShowListViewData.setOnWatchShowClick(homeCallbacks.onFeaturedShowWatchClick);
                    featuredShowListViewData.setOnReminderClick(homeCallbacks.onFeaturedShowReminderClick);
                    featuredShowListView.setData(featuredShowListViewData);
                } else if (viewHolder instanceof HorizontalItemListBindingViewHolder) {
                    HorizontalItemListBindingViewHolder itemListBindingViewHolder = (HorizontalItemListBindingViewHolder) viewHolder;
                    obj.getClass();
                    HorizontalItemListViewData horizontalItemListViewData = (HorizontalItemListViewData) obj;
                    ItemViewBinding itemViewBinding = itemListBindingViewHolder.binding;
                    HorizontalItemListView horizontalItemListView = (HorizontalItemListView) itemViewBinding.rootView;
                    FeedAdapter feedAdapter = itemListBindingViewHolder.adapter;
                    HomeCallbacks homeCallbacks2 = (HomeCallbacks) feedAdapter.dataSource;
                    horizontalItemListViewData.setOnSeeAllClick(homeCallbacks2.onSeeAllClick);
                    horizontalItemListViewData.setOnItemClick(homeCallbacks2.onImageWithInfoClick);
                    horizontalItemListViewData.setOnInfoIconClick(homeCallbacks2.onImageWithInfoIconClick);
                    horizontalItemListViewData.setOnWatchLaterItemClick(homeCallbacks2.onWatchLaterItemClick);
                    horizontalItemListViewData.setOnCharacterItemClick(homeCallbacks2.onCharacterItemClick);
                    horizontalItemListViewData.setOnPhotoGalleryItemClick(homeCallbacks2.onPhotoGalleryItemClick);
                    horizontalItemListViewData.setOnApplicationItemClick(homeCallbacks2.onApplicationItemClick);
                    horizontalItemListViewData.setOnRivLogoClick(homeCallbacks2.onImageWithInfoRivLogoClick);
                    horizontalItemListViewData.setOnPopularItemClick(homeCallbacks2.onPopularItemClick);

                    // The GalvaNix card and continue-watching handlers are passed down to the
                    // horizontal list, so cards nested in it use the same callbacks as standalone
                    // cards.
                    horizontalItemListViewData.setOnGalvaNixViewCardItemClick(homeCallbacks2.onGalvaNixViewCardItemClick);
                    horizontalItemListViewData.setOnGalvaNixContinueWatchingItemClick(homeCallbacks2.onGalvaNixContinueWatchingItemClick);

                    // setData runs before the adapter is read back on the next lines, so the map
                    // stores whatever adapter the view has after this data is applied.
                    horizontalItemListView.setData(horizontalItemListViewData);
                    LinkedHashMap linkedHashMap = (LinkedHashMap) feedAdapter.adapters;
                    HorizontalItemListView view3 = (HorizontalItemListView) itemViewBinding.rootView;
                    // The key is the data's view type, so when several rows share a view type, or
                    // a recycled view is bound again, the latest bind replaces the stored adapter.
                    // LinkedHashMap keeps the order in which each key was first inserted, and it
                    // also accepts null values.
                    linkedHashMap.put(horizontalItemListViewData.getViewType(), view3.getAdapterOrNull());
                } else if (viewHolder instanceof ShortBindingViewHolder) {
                    ShortBindingViewHolder viewHolder5 = (ShortBindingViewHolder) viewHolder;
                    obj.getClass();
                    ShortViewData shortViewData = (ShortViewData) obj;
                    // Single shorts and short lists below share the same onShortItemClick handler.
                    shortViewData.setOnClick(((HomeCallbacks) viewHolder5.adapter.dataSource).onShortItemClick);
                    ((ShortView) viewHolder5.binding.rootView).setData(shortViewData);
                } else if (viewHolder instanceof ShortListBindingViewHolder) {
                    ShortListBindingViewHolder viewHolder6 = (ShortListBindingViewHolder) viewHolder;
                    obj.getClass();
                    ShortListViewData shortListViewData = (ShortListViewData) obj;
                    shortListViewData.setOnItemClick(((HomeCallbacks) viewHolder6.adapter.dataSource).onShortItemClick);
                    ((ShortListView) viewHolder6.binding.rootView).setData(shortListViewData);
                } else if (viewHolder instanceof SignupBindingViewHolder) {
                    SignupBindingViewHolder viewHolder7 = (SignupBindingViewHolder) viewHolder;
                    obj.getClass();
                    SignupViewData signupViewData = (SignupViewData) obj;
                    signupViewData.setOnSignupNowClick(((HomeCallbacks) viewHolder7.adapter.dataSource).onSignupNowClick);
                    ((SignupView) viewHolder7.binding.rootView).setData(signupViewData);
                } else if (viewHolder instanceof SeriesListBindingViewHolder) {
                    SeriesListBindingViewHolder viewHolder8 = (SeriesListBindingViewHolder) viewHolder;
                    obj.getClass();
                    SeriesListViewData seriesListViewData = (SeriesListViewData) obj;
                    HomeCallbacks homeCallbacks3 = (HomeCallbacks) viewHolder8.adapter.dataSource;
                    // Series rows take two handlers: one for the item itself and one for its info
                    // control.
                    seriesListViewData.setOnItemClick(homeCallbacks3.onSeriesItemClick);
                    seriesListViewData.setOnInfoItemClick(homeCallbacks3.onSeriesInfoItemClick);
                    ((SeriesListView) viewHolder8.binding.rootView).setData(seriesListViewData);
                } else if (viewHolder instanceof NoContentBindingViewHolder) {
                    NoContentBindingViewHolder viewHolder9 = (NoContentBindingViewHolder) viewHolder;
                    obj.getClass();
                    NoContentViewData noContentViewData = (NoContentViewData) obj;
                    ((NoContentView) viewHolder9.binding.rootView).setData(noContentViewData);
                } else if (viewHolder instanceof ImageWithInfoBindingViewHolder) {
                    ImageWithInfoBindingViewHolder viewHolder10 = (ImageWithInfoBindingViewHolder) viewHolder;
                    obj.getClass();
                    ImageWithInfoViewData imageWithInfoViewData = (ImageWithInfoViewData) obj;
                    ImageWithInfoView imageWithInfoView = (ImageWithInfoView) viewHolder10.binding.rootView;
                    HomeCallbacks homeCallbacks4 = (HomeCallbacks) viewHolder10.adapter.dataSource;
                    imageWithInfoViewData.setOnClick(homeCallbacks4.onImageWithInfoClick);
                    imageWithInfoViewData.setOnClickIcon(homeCallbacks4.onImageWithInfoIconClick);
                    imageWithInfoViewData.setOnImageWithInfoRivLogoClick(homeCallbacks4.onImageWithInfoRivLogoClick);
                    imageWithInfoView.setData(imageWithInfoViewData);
                } else if (viewHolder instanceof AboutBindingViewHolder) {
                    AboutBindingViewHolder viewHolder11 = (AboutBindingViewHolder) viewHolder;
                    obj.getClass();
                    AboutViewData aboutViewData = (AboutViewData) obj;
                    ((AboutView) viewHolder11.binding.rootView).setData(aboutViewData);
                } else if (viewHolder instanceof DShortListsBindingViewHolder) {
                    DShortListsBindingViewHolder viewHolder11 = (DShortListsBindingViewHolder) viewHolder;
                    obj.getClass();
                    DShortListsViewData dShortListsViewData = (DShortListsViewData) obj;
                    DShortListsView dShortListsView = (DShortListsView) viewHolder11.binding.rootView;
                    HomeCallbacks homeCallbacks5 = (HomeCallbacks) viewHolder11.adapter.dataSource;
                    // The GalvaNix list takes an item handler and a separate handler for its go-to
                    // action.
                    dShortListsViewData.setOnItemClick(homeCallbacks5.onGalvaNixItemClick);
                    dShortListsViewData.setOnGoToGalvaNixClick(homeCallbacks5.onGoToGalvaNixClick);
                    dShortListsView.setData(dShortListsViewData);
                } else if (viewHolder instanceof GalvaNixViewCardBindingViewHolder) {
                    GalvaNixViewCardBindingViewHolder viewHolder12 = (GalvaNixViewCardBindingViewHolder) viewHolder;
                    obj.getClass();
                    ShortsCardViewData ShortsCardViewData = (ShortsCardViewData) obj;
                    GalvaNixViewCard galvaNixViewCard = (GalvaNixViewCard) viewHolder12.binding.rootView;
                    // The standalone card uses the same onGalvaNixViewCardItemClick handler that
                    // horizontal lists pass to their nested cards.
                    ShortsCardViewData.setOnClick(((HomeCallbacks) viewHolder12.adapter.dataSource).onGalvaNixViewCardItemClick);
                    galvaNixViewCard.setData(ShortsCardViewData);
                }
                // The return ends the mode 1 path, including the case where no holder class
                // matched.
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Mode 0 ignores the view type argument, since getItemViewType gives 0 for every guide
        // row.
        switch (this.mode) {
            case 0:
                parent.getClass();
                // The GuideView is built in code from the parent's context instead of being
                // inflated from a layout. requireNonNull throws if that context is null.
                GuideView view = new GuideView(Objects.requireNonNull(parent.getContext()));
                // Passing this lets the holder reach the callback fields later, in
                // onBindViewHolder.
                return new SimpleViewHolder(this, view);
            default:
                parent.getClass();
                // Each branch must test the same HomeViewType value that getItemViewType returns
                // for the matching data class, and must build the holder class that
                // onBindViewHolder checks for in its branch.
                if (i == HomeViewType.AD.getValue()) {
                    // attachToRoot is false because RecyclerView adds the item view to the parent
                    // itself; the parent is passed only so the layout's params are resolved
                    // against it.
                    View inflate = getInflater().inflate(R.layout.item_view_ad, parent, false);
                    // If inflation gives null, the branch reports it and falls out of the
                    // if-chain. If reportNull returns normally, control goes on to return null at
                    // the end of this method.
                    if (inflate != null) {
                        AdView adView = (AdView) inflate;
                        ItemViewBinding binding = new ItemViewBinding(2, adView, adView);
                        // Holders whose bind reads callbacks or calls back into the adapter get
                        // this; the banner, no-content and about holders are built without it,
                        // matching binds that use neither.
                        return new AdBindingViewHolder(this, binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.SPECIAL_BANNER.getValue()) {
                    View inflate2 = getInflater().inflate(R.layout.item_view_baner, parent, false);
                    if (inflate2 != null) {
                        BannerView bannerView = (BannerView) inflate2;
                        ItemViewBinding binding = new ItemViewBinding(4, bannerView, bannerView);
                        return new BannerBindingViewHolder(binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.FEATURED_SHOW_LIST.getValue()) {
                    View inflate3 = getInflater().inflate(R.layout.item_view_featured_show_list, parent, false);
                    if (inflate3 != null) {
                        FeaturedShowListView featuredShowListView = (FeaturedShowListView) inflate3;
                        ItemViewBinding binding = new ItemViewBinding(9, featuredShowListView, featuredShowListView);
                        return new FeaturedShowListBindingViewHolder(this, binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.HORIZONTAL_ITEM_LIST.getValue()) {
                    View inflate4 = getInflater().inflate(R.layout.item_view_horizontal_list, parent, false);
                    if (inflate4 != null) {
                        HorizontalItemListView horizontalItemListView = (HorizontalItemListView) inflate4;
                        ItemViewBinding binding = new ItemViewBinding(11, horizontalItemListView, horizontalItemListView);
                        return new HorizontalItemListBindingViewHolder(this, binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.SHORT.getValue()) {
                    View inflate5 = getInflater().inflate(R.layout.item_view_short, parent, false);
                    if (inflate5 != null) {
                        ShortView shortView = (ShortView) inflate5;
                        ItemViewBinding binding = new ItemViewBinding(19, shortView, shortView);
                        return new ShortBindingViewHolder(this, binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.SHORT_LIST.getValue()) {
                    View inflate6 = getInflater().inflate(R.layout.item_view_short_list, parent, false);
                    if (inflate6 != null) {
                        ShortListView shortListView = (ShortListView) inflate6;
                        ItemViewBinding binding = new ItemViewBinding(20, shortListView, shortListView);
                        return new ShortListBindingViewHolder(this, binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.SIGNUP.getValue()) {
                    View inflate7 = getInflater().inflate(R.layout.item_view_signup, parent, false);
                    if (inflate7 != null) {
                        SignupView signupView = (SignupView) inflate7;
                        ItemViewBinding binding = new ItemViewBinding(21, signupView, signupView);
                        return new SignupBindingViewHolder(this, binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.SERIES_LIST.getValue()) {
                    View inflate8 = getInflater().inflate(R.layout.item_view_series_list, parent, false);
                    if (inflate8 != null) {
                        SeriesListView seriesListView = (SeriesListView) inflate8;
                        ItemViewBinding binding = new ItemViewBinding(18, seriesListView, seriesListView);
                        return new SeriesListBindingViewHolder(this, binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.NO_CONTENT.getValue()) {
                    View inflate9 = getInflater().inflate(R.layout.item_view_no_content, parent, false);
                    if (inflate9 != null) {
                        NoContentView noContentView = (NoContentView) inflate9;
                        ItemViewBinding binding = new ItemViewBinding(13, noContentView, noContentView);
                        return new NoContentBindingViewHolder(binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.IMAGE_WITH_INFO.getValue()) {
                    // Image-with-info rows use a static inflate helper on ItemViewBinding instead
                    // of the cast-and-wrap steps used above, so there is no null branch here.
                    ItemViewBinding inflateImageWithInfo = ItemViewBinding.inflateImageWithInfo(getInflater(), parent);
                    return new ImageWithInfoBindingViewHolder(this, inflateImageWithInfo);
                } else if (i == HomeViewType.ABOUT.getValue()) {
                    View inflate10 = getInflater().inflate(R.layout.item_view_about, parent, false);
                    if (inflate10 != null) {
                        AboutView aboutView = (AboutView) inflate10;
                        ItemViewBinding binding = new ItemViewBinding(1, aboutView, aboutView);
                        return new AboutBindingViewHolder(binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.GALVANIX_LIST.getValue()) {
                    View inflate11 = getInflater().inflate(R.layout.item_view_galvanix_list, parent, false);
                    if (inflate11 != null) {
                        DShortListsView dShortListsView = (DShortListsView) inflate11;
                        ItemViewBinding binding = new ItemViewBinding(8, dShortListsView, dShortListsView);
                        return new DShortListsBindingViewHolder(this, binding);
                    }
                    ErrorReporter.reportNull("rootView");
                } else if (i == HomeViewType.GALVANIX_DEFAULT_CARD.getValue()) {
                    // GalvaNix default cards also go through a static ItemViewBinding helper, with
                    // the same shared inflater.
                    ItemViewBinding inflateGalvaNixCard = ItemViewBinding.inflateGalvaNixCard(getInflater(), parent);
                    return new GalvaNixViewCardBindingViewHolder(this, inflateGalvaNixCard);
                } else {
                    // A view type with no branch ends here. If fail returns rather than throws,
                    // the method goes on to return null.
                    Checks.fail("Invalid view type");
                }
                // Reached only after a null inflation or an unmatched view type whose report call
                // returned. Every successful branch returns its holder earlier.
                return null;
        }
    }
}
