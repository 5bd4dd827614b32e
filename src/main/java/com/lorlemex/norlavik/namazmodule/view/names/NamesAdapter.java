/*
 * RecyclerView adapter for a list of NamesModel rows. Binding writes a model's title, description
 * and name into the row's text views. Tapping a row builds a NamesShareBottomSheet for that model
 * and shows it on the activity's support fragment manager. The list is stored by reference, so the
 * caller owns any change to it.
 */
package com.lorlemex.norlavik.namazmodule.view.names;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.databinding.ItemNamesBinding;
import com.lorlemex.norlavik.namazmodule.model.NamesModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

import java.util.List;

public final class NamesAdapter extends RecyclerView.Adapter {
   private final List<NamesModel> names;
   /**
    * Kept to reach its support fragment manager when a row is tapped.
    */
   private final FragmentActivity activity;

   public NamesAdapter(List<NamesModel> names, FragmentActivity activity) {
      super();
      this.names = names;
      this.activity = activity;
   }

   public final FragmentActivity getActivity() {
      return this.activity;
   }

   @Override
   public int getItemCount() {
      return this.names.size();
   }

   public void onBindViewHolder(NamesAdapter.NamesViewHolder holder, int position) {
      NamesModel model = this.names.get(position);
      holder.getBinding().nameTextview.setText(model.getTitle());
      holder.getBinding().descTextview.setText(model.getDescription());
      // The arabic view gets getName, while the view named nameTextview gets getTitle.
      holder.getBinding().arabicTextview.setText(model.getName());
      // The lambda captures this model, and binding a recycled holder again replaces the listener.
      holder.getBinding().getRoot().setOnClickListener(view -> onItemClick(model, this, view));
   }

   public static void onItemClick(NamesModel model, NamesAdapter adapter, View view) {
      showShareSheet(model, adapter, view);
   }

   private static final void showShareSheet(NamesModel model, NamesAdapter adapter, View view) {
      // Each tap makes a new sheet instance for the tapped model.
      NamesShareBottomSheet sheet = new NamesShareBottomSheet(model);
      FragmentManager fragmentManager = adapter.activity.getSupportFragmentManager();
      UtilKt.showDialogFragment(fragmentManager, sheet);
   }

   @Override
   public NamesAdapter.NamesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToParent is false because RecyclerView adds the row view itself.
      ItemNamesBinding binding = ItemNamesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new NamesAdapter.NamesViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The raw-typed adapter gets this overload from RecyclerView; the cast holds because
      // onCreateViewHolder only creates NamesViewHolder.
      this.onBindViewHolder((NamesAdapter.NamesViewHolder)holder, position);
   }

   public static final class NamesViewHolder extends RecyclerView.ViewHolder {
      private final ItemNamesBinding binding;

      public NamesViewHolder(ItemNamesBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final ItemNamesBinding getBinding() {
         return this.binding;
      }
   }
}
