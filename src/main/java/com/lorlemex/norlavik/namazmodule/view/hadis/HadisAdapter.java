/*
 * Lists hadith entries in a RecyclerView, showing each entry's source and content and handling two
 * taps per row: the whole row and its share button. Both taps open the activity's share dialog
 * through UtilKt.showShareVerseDialog. The dialog gets two HadisShareAction callbacks, one that
 * shares the text and one that opens a HadisShareBottomSheet, along with an empty action. Control
 * passes from HadisClickListener to the public static entry points, then to the private handlers,
 * and HadisShareAction calls back through the same entry points. Each handler returns kotlin.Unit
 * so it can stand in for a Kotlin function.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.databinding.ItemHadisBinding;
import com.lorlemex.norlavik.namazmodule.model.HadisModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;


import java.util.List;

public final class HadisAdapter extends RecyclerView.Adapter<HadisAdapter.HadisViewHolder> {
    /**
     * Supplies the context for sharing and the fragment manager that shows the bottom sheet, and
     * is held for the adapter's lifetime.
     */
    private final FragmentActivity activity;
    private final List<HadisModel> hadisList;

    public static final class HadisViewHolder extends RecyclerView.ViewHolder {
        private final ItemHadisBinding binding;

        public HadisViewHolder(ItemHadisBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemHadisBinding getBinding() {
            return binding;
        }
    }

    public HadisAdapter(List<HadisModel> hadisList, FragmentActivity activity) {
        this.hadisList = hadisList;
        this.activity = activity;
    }

    // Entry points used by the shared callback classes.
    public static kotlin.Unit itemClickEmptyAction() {
        return onItemClickEmptyAction();
    }

    public static kotlin.Unit shareButtonShowSheet(HadisModel model, HadisAdapter adapter) {
        return onShareButtonShowSheet(model, adapter);
    }

    public static kotlin.Unit itemClickShareText(HadisModel model, HadisAdapter adapter) {
        return onItemClickShareText(adapter, model);
    }

    public static void shareButtonClick(HadisAdapter adapter, HadisModel model, View view) {
        onShareButtonClick(adapter, model, view);
    }

    public static kotlin.Unit itemClickShowSheet(HadisModel model, HadisAdapter adapter) {
        return onItemClickShowSheet(model, adapter);
    }

    public static kotlin.Unit shareButtonShareText(HadisModel model, HadisAdapter adapter) {
        return onShareButtonShareText(adapter, model);
    }

    public static void itemClick(HadisAdapter adapter, HadisModel model, View view) {
        onItemClick(adapter, model, view);
    }

    public static kotlin.Unit shareButtonEmptyAction() {
        return onShareButtonEmptyAction();
    }

    private static final void onItemClick(HadisAdapter hadisAdapter, HadisModel hadisModel, View v) {
        // Passes the share-text action (kind 0), the empty action and the show-sheet action (kind
        // 1), in that order; the two HadisShareAction constructors take the adapter and the model
        // in opposite orders but set the same fields.
        UtilKt.showShareVerseDialog(hadisAdapter.activity, new HadisShareAction(hadisAdapter, hadisModel, 0), HadisAdapter::onItemClickEmptyAction, new HadisShareAction(hadisModel, hadisAdapter, 1));
    }

    private static final kotlin.Unit onItemClickShareText(HadisAdapter hadisAdapter, HadisModel hadisModel) {
        // The content alone is one text argument, and content, two spaces and source form the
        // other, e.g. content "X" and source "Y" give "X  Y".
        UtilKt.shareTextWithSubject(hadisAdapter.activity, String.valueOf(hadisModel.getContent()), hadisModel.getContent() + "  " + hadisModel.getSource());
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit onItemClickEmptyAction() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit onItemClickShowSheet(HadisModel hadisModel, HadisAdapter hadisAdapter) {
        HadisShareBottomSheet sheet = new HadisShareBottomSheet(hadisModel);
        FragmentManager supportFragmentManager = hadisAdapter.activity.getSupportFragmentManager();
        UtilKt.showDialogFragment(supportFragmentManager, sheet);
        return kotlin.Unit.INSTANCE;
    }

    private static final void onShareButtonClick(HadisAdapter hadisAdapter, HadisModel hadisModel, View v) {
        // Same dialog as a row tap, but with kinds 2 and 3, which reach the share-button handlers;
        // those do the same work as the row handlers.
        UtilKt.showShareVerseDialog(hadisAdapter.activity, new HadisShareAction(hadisAdapter, hadisModel, 2), HadisAdapter::onShareButtonEmptyAction, new HadisShareAction(hadisModel, hadisAdapter, 3));
    }

    private static final kotlin.Unit onShareButtonShareText(HadisAdapter hadisAdapter, HadisModel hadisModel) {
        UtilKt.shareTextWithSubject(hadisAdapter.activity, String.valueOf(hadisModel.getContent()), hadisModel.getContent() + "  " + hadisModel.getSource());
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit onShareButtonEmptyAction() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit onShareButtonShowSheet(HadisModel hadisModel, HadisAdapter hadisAdapter) {
        HadisShareBottomSheet sheet = new HadisShareBottomSheet(hadisModel);
        FragmentManager supportFragmentManager = hadisAdapter.activity.getSupportFragmentManager();
        UtilKt.showDialogFragment(supportFragmentManager, sheet);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.hadisList.size();
    }

    @Override
    public void onBindViewHolder(HadisViewHolder holder, int position) {
        HadisModel hadisModel = this.hadisList.get(position);
        holder.getBinding().referanceTextview.setText(hadisModel.getSource());
        holder.getBinding().contentTextview.setText(hadisModel.getContent());
        // Listener kind 0 sends a row tap to itemClick and kind 1 sends the share button to
        // shareButtonClick; both listeners are reset on every bind, so a recycled row acts on its
        // current model.
        holder.itemView.setOnClickListener(new HadisClickListener(this, hadisModel, 0));
        holder.getBinding().shareButton.setOnClickListener(new HadisClickListener(this, hadisModel, 1));
    }

    @Override
    public HadisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHadisBinding inflate = ItemHadisBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HadisViewHolder(inflate);
    }
}
