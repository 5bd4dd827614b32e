package com.lorlemex.norlavik.namazmodule.view.location;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.model.LocationModel;

import java.util.Objects;


import kotlin.jvm.functions.Function1;
/**
 * Adapter implementation for displaying location model items in a RecyclerView.
 *
 * @property clickListener A callback to handle click events on items (invoked with the model).
 * @constructor Creates the adapter with an item click listener.
 */
public final class LocationBottomSheetAdapter
        extends ListAdapter<LocationModel, LocationBottomSheetAdapter.CityViewHolder> {

    /** Callback invoked when an item is clicked. */
    private final Function1 clickListener;

    /** Current search term used to highlight matches in item text. */
    public String searchTerm;

    /**
     * @param clickListener function invoked with the clicked [LocationModel]
     */
    public LocationBottomSheetAdapter(Function1 clickListener) {
        super(new CityDiffCallback());
        this.clickListener = clickListener;
        // Starts empty so bind's length check has a value. A null term passed later would fail in
        // bind.
        this.searchTerm = "";
    }

    public final Function1 getClickListener() {
        return clickListener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location_bottom_sheet, parent, false);
        return new CityViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        LocationModel item = getItem(position);
        holder.bind(item, searchTerm, clickListener);
    }

    /**
     * Update the search term and refresh the list. Highlighting uses this value.
     *
     * @param searchTerm current search text (may be empty)
     */
    public final void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        // Highlighting depends on the term, not on the list data, so DiffUtil sees no change.
        // Every visible row is rebound instead.
        notifyDataSetChanged();
    }

    /**
     * DiffUtil callback used to compute the difference between two [LocationModel] items.
     */
    public static final class CityDiffCallback extends DiffUtil.ItemCallback<LocationModel> {
        @Override
        public boolean areItemsTheSame(LocationModel oldItem, LocationModel newItem) {
            // Identity uses full equality, the same test as contents. A model whose fields change
            // is therefore handled as a removal plus an insertion, not an in-place change.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(LocationModel oldItem, LocationModel newItem) {
            return oldItem.equals(newItem);
        }
    }

    /**
     * ViewHolder that binds a [LocationModel] to the item view. Highlights matched
     * substrings when a search term is present.
     */
    public static final class CityViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public CityViewHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.text_view);
            this.textView = (TextView) found;
        }

        public static void onItemClick(Function1 clickListener, LocationModel model, View view) {
            // The listener's return value is discarded.
            invokeClickListener(clickListener, model, view);
        }

        private static final void invokeClickListener(Function1 clickListener, LocationModel model, View view) {
            clickListener.invoke(model);
        }

        /**
         * Bind the provided model and search term to the view.
         *
         * @param model city model to display
         * @param searchTerm current search term (empty means no highlight)
         * @param clickListener callback invoked with the clicked model
         */
        public final void bind(LocationModel model, String searchTerm, final Function1 clickListener) {
            // An empty term always takes the plain-text branch.
            if (searchTerm.length() > 0 && StringsKt.contains(model.toString(), searchTerm, true)) {
                int startPos = StringsKt.indexOf(model.toString(), searchTerm, 0, true);
                // The end is exclusive. For example, a match starting at 2 with a 3-character term
                // colors indexes 2, 3 and 4 (end 5).
                int endPos = startPos + searchTerm.length();
                SpannableString spannableString = new SpannableString(model.toString());
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span
                // uncolored.
                spannableString.setSpan(
                        new ForegroundColorSpan(
                                itemView.getContext().getColor(R.color.color_primary)),
                        startPos,
                        endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                textView.setText(spannableString);
            } else {
                textView.setText(model.toString());
            }

            // Holders are recycled, so the listener is replaced on every bind. Otherwise a reused
            // row would report the model it showed before.
            itemView.setOnClickListener(view -> onItemClick(clickListener, model, view));
        }
    }
}
