/*
 * A RecyclerView adapter that shows a list of ZikirModel items as rows, each with a remotely
 * loaded image, a title and a description, and reports the model of a tapped row to the listener
 * given at construction. onCreateViewHolder inflates a row binding that ZikirViewHolder keeps, and
 * onBindViewHolder fills that binding from the list entry at the given position and installs the
 * click handler. The list is stored by reference and read on every count and bind.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.databinding.ItemZikirBottomSheetBinding;
import com.lorlemex.norlavik.namazmodule.model.ZikirModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;


import java.util.List;

public final class ZikirBottomSheetAdapter extends RecyclerView.Adapter<ZikirBottomSheetAdapter.ZikirViewHolder> {

    /**
     * It is held as passed and not copied, so getItemCount and onBindViewHolder always see the
     * caller's current list contents.
     */
    private final List<ZikirModel> zikirList;

    /**
     * It receives the tapped row's ZikirModel, and its return value is ignored.
     */
    private final kotlin.jvm.functions.Function1 listener;

    /**
     * It is kept for the getActivity accessor; binding rows does not read it.
     */
    private final FragmentActivity activity;

    public ZikirBottomSheetAdapter(List<ZikirModel> zikirList, FragmentActivity activity, kotlin.jvm.functions.Function1<? super ZikirModel, kotlin.Unit> listener) {
        super();
        // Each getClass call throws NullPointerException on a null argument, so a null list,
        // activity or listener fails at construction instead of on the first bind or click.
        zikirList.getClass();
        activity.getClass();
        listener.getClass();
        this.zikirList = zikirList;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * This is the entry point for each row's click lambda. It forwards to invokeListener, and the
     * view argument is never used.
     */
    public static void onItemClick(ZikirBottomSheetAdapter adapter, ZikirModel model, View view) {
        invokeListener(adapter, model, view);
    }

    private static final void invokeListener(ZikirBottomSheetAdapter adapter, ZikirModel task, View view) {
        adapter.listener.invoke(task);
    }

    @Override
    public ZikirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // it here as well would break that.
        ItemZikirBottomSheetBinding binding = ItemZikirBottomSheetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getClass();
        return new ZikirViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ZikirViewHolder holder, int position) {
        holder.getClass();
        // The position comes from RecyclerView and must lie in 0 to size-1; for a 3-item list,
        // position 3 would make get throw.
        ZikirModel model = zikirList.get(position);
        AppCompatImageView zikirImage = holder.getBinding().zikirImage;
        zikirImage.getClass();
        String imageUrl = model.getImageUrl();
        ShimmerFrameLayout shimmerViewContainer = holder.getBinding().shimmerViewContainer;
        shimmerViewContainer.getClass();
        // downloadFromUrl receives both this row's image view and its shimmer container, together
        // with the model's image URL.
        UtilKt.downloadFromUrl(zikirImage, imageUrl, shimmerViewContainer);
        holder.getBinding().title.setText(model.getTitle());
        holder.getBinding().desc.setText(model.getDescription());
        // The listener is replaced on every bind, so a recycled row reports the model now at its
        // position, not the one it first showed.
        holder.getBinding().getRoot().setOnClickListener(view -> onItemClick(this, model, view));
    }

    @Override
    public int getItemCount() {
        return zikirList.size();
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final kotlin.jvm.functions.Function1 getListener() {
        return listener;
    }

    /**
     * It holds the inflated binding so that onBindViewHolder can reach the row's child views
     * directly.
     */
    public static final class ZikirViewHolder extends RecyclerView.ViewHolder {
        private final ItemZikirBottomSheetBinding binding;

        public ZikirViewHolder(ItemZikirBottomSheetBinding binding) {
            super(binding.getRoot());
            binding.getClass();
            this.binding = binding;
        }

        public final ItemZikirBottomSheetBinding getBinding() {
            return binding;
        }
    }
}
