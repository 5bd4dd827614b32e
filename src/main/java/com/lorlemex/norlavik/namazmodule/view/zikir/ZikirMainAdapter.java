/*
 * A RecyclerView adapter that shows ZikirMainModel categories as rows with an image, a name and a
 * description, and passes the tapped row's model to the listener from the constructor.
 * ZikirMainViewHolder keeps the row binding that onCreateViewHolder inflates, and onBindViewHolder
 * fills it from the list entry at the position and sets the row's click handler. The list is kept
 * by reference, so getItemCount and binding always read its current contents.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.databinding.ItemZikirMainBinding;
import com.lorlemex.norlavik.namazmodule.model.ZikirMainModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;


import java.util.List;

public final class ZikirMainAdapter extends RecyclerView.Adapter<ZikirMainAdapter.ZikirMainViewHolder> {

    /**
     * It is stored as given and never copied or changed by this adapter.
     */
    private final List<ZikirMainModel> zikirList;

    /**
     * It is untyped here, but it is always invoked with a ZikirMainModel, and its return value is
     * dropped.
     */
    private final kotlin.jvm.functions.Function1 listener;

    /**
     * It is only exposed through getActivity; row binding does not use it.
     */
    private final FragmentActivity activity;

    public ZikirMainAdapter(List<ZikirMainModel> zikirList, FragmentActivity activity, kotlin.jvm.functions.Function1 listener) {
        super();
        // These getClass calls throw NullPointerException on null arguments, which makes a null
        // list, activity or listener fail immediately.
        zikirList.getClass();
        activity.getClass();
        listener.getClass();
        this.zikirList = zikirList;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * This is called from each row's click lambda and forwards to invokeListener. The clicked view
     * is passed along but unused.
     */
    public static void onItemClick(ZikirMainAdapter adapter, ZikirMainModel model, View view) {
        invokeListener(adapter, model, view);
    }

    private static final void invokeListener(ZikirMainAdapter adapter, ZikirMainModel model, View view) {
        adapter.listener.invoke(model);
    }

    @Override
    public ZikirMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // The row is not attached here; RecyclerView attaches it to the parent when it places the
        // row.
        ItemZikirMainBinding binding = ItemZikirMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getClass();
        return new ZikirMainViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ZikirMainViewHolder holder, int position) {
        holder.getClass();
        // get throws if the position is outside 0 to size-1; for example, position 5 with a 5-item
        // list.
        ZikirMainModel model = zikirList.get(position);
        AppCompatImageView messageImage = holder.getBinding().messageImage;
        messageImage.getClass();
        String imageUrl = model.getImageUrl();
        ShimmerFrameLayout shimmerViewContainer = holder.getBinding().shimmerViewContainer;
        shimmerViewContainer.getClass();
        // The helper gets the row's image view, the model's image URL and the row's shimmer
        // container together.
        UtilKt.downloadFromUrl(messageImage, imageUrl, shimmerViewContainer);
        holder.getBinding().titleTextview.setText(model.getName());
        holder.getBinding().descTextview.setText(model.getDesc());
        // Setting the listener on each bind lets a recycled row report the model it currently
        // shows, not an earlier one.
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
     * It wraps the row binding so that bind code reaches the title, description and image views
     * without looking them up.
     */
    public static final class ZikirMainViewHolder extends RecyclerView.ViewHolder {
        private final ItemZikirMainBinding binding;

        public ZikirMainViewHolder(ItemZikirMainBinding binding) {
            super(binding.getRoot());
            binding.getClass();
            this.binding = binding;
        }

        public final ItemZikirMainBinding getBinding() {
            return binding;
        }
    }
}
