/*
 * RecyclerView adapter that shows each PrayModel's title in a row. Tapping a row passes the row's
 * position to the Function1 listener from the caller, and the adapter takes no other action. The
 * list is stored by reference.
 */
package com.lorlemex.norlavik.namazmodule.view.pray;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.databinding.ItemPrayTitleBinding;
import com.lorlemex.norlavik.namazmodule.model.PrayModel;

import java.util.List;


public final class PrayListAdapter extends RecyclerView.Adapter {
   private final List<PrayModel> prayList;
   /**
    * Stored as a raw Function1, so invoke takes Object and the int position is boxed to Integer.
    */
   private final kotlin.jvm.functions.Function1 listener;

   public PrayListAdapter(List<PrayModel> prayList, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener) {
      super();
      this.prayList = prayList;
      this.listener = listener;
   }

   // Entry point used by the shared click listener.
   public static void onItemClick(PrayListAdapter adapter, int position, View view) {
      invokeListener(adapter, position, view);
   }

   private static final void invokeListener(PrayListAdapter adapter, int position, View view) {
      // The listener's Unit result is discarded.
      adapter.listener.invoke(position);
   }

   @Override
   public int getItemCount() {
      return this.prayList.size();
   }

   public void onBindViewHolder(PrayListAdapter.PrayListViewHolder holder, int position) {
      PrayModel model = this.prayList.get(position);
      holder.getBinding().prayTitle.setText(model.getTitle());
      // The position is captured when the row is bound, and the listener receives that value.
      holder.itemView.setOnClickListener(v -> invokeListener(this, position, v));
   }

   @Override
   public PrayListAdapter.PrayListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToParent is false because RecyclerView attaches the row view itself.
      ItemPrayTitleBinding binding = ItemPrayTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new PrayListAdapter.PrayListViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // RecyclerView calls this raw overload, and the cast holds because onCreateViewHolder only
      // creates PrayListViewHolder.
      this.onBindViewHolder((PrayListAdapter.PrayListViewHolder)holder, position);
   }

   public static final class PrayListViewHolder extends RecyclerView.ViewHolder {
      private final ItemPrayTitleBinding binding;

      public PrayListViewHolder(ItemPrayTitleBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final ItemPrayTitleBinding getBinding() {
         return this.binding;
      }
   }
}
