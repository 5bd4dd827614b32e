/*
 * Shows each MoreItem as an icon and a text, and navigates when one is tapped. onCreateViewHolder
 * inflates a binding into a FastAccessViewHolder. The untyped onBindViewHolder casts and delegates
 * to the typed overload, which fills the views and attaches a click listener. The listener goes
 * through handleItemClick to navigateToItem, which maps the item's name to a destination id. A
 * null name, or a name with no case, leads to no navigation.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.databinding.ItemFastAccessBinding;
import com.lorlemex.norlavik.namazmodule.model.MoreItem;

import java.util.List;

/**
 * The adapter is declared raw, which is why binding needs the untyped override with a cast further
 * down.
 */
public final class FastAccessAdapter extends RecyclerView.Adapter {
    /**
     * The list is stored as given, not copied, and getItemCount reads its size on every call.
     */
    private final List<MoreItem> items;
    private final Context context;

    public FastAccessAdapter(List<MoreItem> items, Context context) {

        items.getClass();
        context.getClass();

        this.items = items;
        this.context = context;
    }

    public static void handleItemClick(MoreItem moreItem, FastAccessViewHolder fastAccessViewHolder, View v) {
        FastAccessAdapter.navigateToItem(moreItem, fastAccessViewHolder, v);
    }

    // Maps the item's key to its navigation destination, if any.
    private static final void navigateToItem( MoreItem moreItem, FastAccessViewHolder holder,  View view) {
        // A boxed Number is used so that null can mean that no case matched.
        Number destination = null;
        String name = moreItem.getName();

        // A Java switch on a null String throws NullPointerException, so null names are filtered
        // out first.
        if (name != null) {
            // Matching is exact and case-sensitive, for example "kuran" goes to nav_quran while
            // "Kuran" matches nothing and the tap is ignored.
            switch (name) {
                case "elifba":
                    destination = R.id.nav_elifba;
                    break;
                case "kuran":
                    destination = R.id.nav_quran;
                    break;
                case "esmaul_husna":
                    destination = R.id.nav_names;
                    break;
                case "dua":
                    destination = R.id.nav_prayers;
                    break;
                case "zikir":
                    destination = R.id.nav_zikir;
                    break;
                case "kible_bulucu":
                    destination = R.id.nav_qible;
                    break;
                case "takvim":
                    destination = R.id.nav_calender;
                    break;
                case "hadis":
                    destination = R.id.nav_hadis;
                    break;
                case "cami":
                    destination = R.id.nav_mosques;
                    break;
                case "cuma":
                    destination = R.id.nav_messages;
                    break;
                case "namaz_vakitleri":
                    destination = R.id.nav_pray_time;
                    break;
            }
        }

        if (destination != null) {
            // The NavController is found from the holder's item view, not from the clicked view
            // argument.
            Navigation.findNavController(holder.itemView).navigate(destination.intValue(), null, null);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(
            FastAccessViewHolder fastAccessViewHolder,
            int index
    ) {
        fastAccessViewHolder.getClass();

        // The item is captured by the lambda at bind time, and rebinding replaces the listener, so
        // a recycled holder navigates for its current item.
        MoreItem moreItem = items.get(index);
        fastAccessViewHolder.getBinding().itemImage.setImageResource(moreItem.getIconResId());
        fastAccessViewHolder.getBinding().itemText.setText(moreItem.getText());

        View view = fastAccessViewHolder.itemView;

        view.setOnClickListener(v -> handleItemClick(moreItem, fastAccessViewHolder, v));
    }

    @Override
    public FastAccessViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        viewGroup.getClass();

        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ItemFastAccessBinding itemFastAccessBinding = ItemFastAccessBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        itemFastAccessBinding.getClass();

        return new FastAccessViewHolder(itemFastAccessBinding);
    }

    // Untyped entry point from the adapter; delegates to the typed overload.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The cast only succeeds because onCreateViewHolder creates nothing but
        // FastAccessViewHolder instances.
        onBindViewHolder((FastAccessViewHolder) viewHolder, index);
    }

    public static final class FastAccessViewHolder extends RecyclerView.ViewHolder {
        private final ItemFastAccessBinding binding;

        public FastAccessViewHolder(ItemFastAccessBinding itemFastAccessBinding) {
            // The binding root becomes itemView, which is the view that gets the click listener
            // and is used for navigation.
            super(itemFastAccessBinding.getRoot());

            itemFastAccessBinding.getClass();

            this.binding = itemFastAccessBinding;
        }

        public final ItemFastAccessBinding getBinding() {
            return binding;
        }
    }

}
