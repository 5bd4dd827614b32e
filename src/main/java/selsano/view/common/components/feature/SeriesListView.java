/*
 * Shows a horizontal list of series over an optional background image. The constructor inflates
 * the layout and keeps the background image and the RecyclerView in a RecyclerItemBinding,
 * reporting and throwing if either is missing. setData loads the background only for a non-empty
 * URL, then rebuilds the list's adapter, layout manager and spacing decoration from the whole
 * SeriesListViewData, and resets its own layout params to full width.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.RecyclerItemBinding;
import app.detail.SpacingItemDecoration;
import app.galvanix.feed.SeriesAdapter;
import app.events.ViewFinder;
import errors.ErrorReporter;
import a.AppUtils;
import selsano.view.R;

public final class SeriesListView extends FrameLayout {
    public final RecyclerItemBinding binding;

    /**
     * When bit 2 of defaultsMask is set, attrs are dropped and the view is built without XML
     * attributes.
     */
    public SeriesListView(final Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_series_list, this, false);
        this.addView(rootView);
        // i tracks the ID under lookup so the report names whichever view was missing.
        int i = R.id.ivCover;
        AppCompatImageView ivCover = (AppCompatImageView)ViewFinder.find(i, rootView);

        if(ivCover != null) {
            i = R.id.rvItems;
            RecyclerView rvItems =(RecyclerView)ViewFinder.find(i, rootView);
            if (rvItems!=null){
                binding = new RecyclerItemBinding((FrameLayout) rootView, ivCover, rvItems, 8);
                return;
            }
        }
        // Reached only after a failed lookup; throw null ends construction with a
        // NullPointerException.
        ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(i));
        throw null;
    }

    public final void setData(SeriesListViewData data) {

        data.getClass();

        String bgImageUrl = data.getBgImageUrl();
        RecyclerItemBinding binding1 = this.binding;
        AppCompatImageView bgImage;

        // With a null or empty URL nothing is loaded, and the image keeps whatever it showed
        // before.
        if(bgImageUrl != null && bgImageUrl.length() != 0) {
            bgImage =((AppCompatImageView)binding1.firstView);
            AppUtils.loadImage(bgImage, bgImageUrl, 6);
        }

        RecyclerView rvItems =(RecyclerView)binding1.secondView;
        Context itemsContext = rvItems.getContext();

        // The adapter receives the whole data object, not only its items, and is replaced on each
        // call; requireNonNull throws if the context is null.
        rvItems.setAdapter(new SeriesAdapter(Objects.requireNonNull(itemsContext), data));

        rvItems.getContext();
        rvItems.setLayoutManager(new LinearLayoutManager(rvItems.getContext(), RecyclerView.HORIZONTAL, false));
        int decorationCount = rvItems.getItemDecorationCount();
        // the spacing decoration is replaced, so it always uses the current item count
        if(decorationCount!=0){
            rvItems.removeItemDecorationAt(0);
            }
            Context context = rvItems.getContext();
            context.getClass();
            // data.items must not be null here; a list of 6 items builds the decoration with 6.
            int size = data.items.size();
            rvItems.addItemDecoration(new SpacingItemDecoration(context, size, null));
            // These are reapplied on every call.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces any parent-assigned params with MATCH_PARENT width and WRAP_CONTENT height.
            this.setLayoutParams(layoutParams);
    }

    public SeriesListView(Context context, AttributeSet attrs) {
        // 4 & 2 is 0, so attrs reach the superclass unchanged.
        this(context, attrs, 4);
    }

}
