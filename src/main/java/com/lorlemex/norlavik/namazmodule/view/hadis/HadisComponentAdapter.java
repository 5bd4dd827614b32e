/*
 * Shows a list of daily hadith entries, each with an image from the entry's URL and its
 * day-of-year text. The image view, the URL and the row's shimmer container are passed together to
 * UtilKt.downloadFromUrl. Tapping a row goes through onItemClick to handleItemClick. There the
 * daily entry is turned into a HadisModel, and a HadisShareBottomSheet for it is opened through
 * the activity's fragment manager.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.databinding.ItemHaditComponentBinding;
import com.lorlemex.norlavik.namazmodule.model.DayHadisModel;
import com.lorlemex.norlavik.namazmodule.model.HadisModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

import java.util.List;

public final class HadisComponentAdapter extends RecyclerView.Adapter<HadisComponentAdapter.HadisViewHolder> {
    /**
     * Used only to reach the support fragment manager when a row is tapped; it is held for the
     * adapter's lifetime.
     */
    private final FragmentActivity activity;
    private final List<DayHadisModel> hadisList;

    public static final class HadisViewHolder extends RecyclerView.ViewHolder {
        private final ItemHaditComponentBinding binding;

        public HadisViewHolder(ItemHaditComponentBinding itemHaditComponentBinding) {
            super(itemHaditComponentBinding.getRoot());
            this.binding = itemHaditComponentBinding;
        }

        public final ItemHaditComponentBinding getBinding() {
            return binding;
        }
    }

    public HadisComponentAdapter(List<DayHadisModel> hadisList, FragmentActivity activity) {
        this.hadisList = hadisList;
        this.activity = activity;
    }

    private static final void handleItemClick(DayHadisModel dayHadisModel, HadisComponentAdapter adapter, View v) {
        // Every tap builds a new HadisModel from the hadith text, its source and 0, so each sheet
        // gets its own model rather than an item from the list.
        HadisShareBottomSheet sheet = new HadisShareBottomSheet(new HadisModel(dayHadisModel.getHadith(), dayHadisModel.getHadithSource(), 0));
        FragmentManager supportFragmentManager = adapter.activity.getSupportFragmentManager();
        UtilKt.showDialogFragment(supportFragmentManager, sheet);
    }

    @Override
    public int getItemCount() {
        return this.hadisList.size();
    }

    @Override
    public void onBindViewHolder(HadisViewHolder holder, final int position) {
        DayHadisModel dayHadisModel = this.hadisList.get(position);
        AppCompatImageView appCompatImageView = holder.getBinding().messageImage;
        String imageUrl = dayHadisModel.getImageUrl();
        ShimmerFrameLayout shimmerFrameLayout = holder.getBinding().shimmerViewContainer;
        // The shimmer container goes along with the image view, so the loading view belongs to the
        // row being bound.
        UtilKt.downloadFromUrl(appCompatImageView, imageUrl, shimmerFrameLayout);
        holder.getBinding().messageTextview.setText(dayHadisModel.getDayOfYear());
        // The lambda captures the model from this bind, so a recycled row opens the sheet for the
        // entry it currently shows.
        holder.getBinding().getRoot().setOnClickListener(view -> onItemClick(dayHadisModel, this, view));
    }

    @Override
    public HadisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHaditComponentBinding inflate = ItemHaditComponentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HadisViewHolder(inflate);
    }

    public static void onItemClick(DayHadisModel model, HadisComponentAdapter adapter, View view) {
        handleItemClick(model, adapter, view);
    }
}
