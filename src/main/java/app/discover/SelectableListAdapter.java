/*
 * Shows a single-selection list of DropDownData values. Each row displays the value's text and is
 * highlighted when its position equals selectedPosition. On every bind, a click listener carrying
 * the adapter, the position and the data is attached to the row.
 */
package app.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.view.quran.QuranClickListener;

import java.util.List;
import java.util.Objects;

import selsano.view.R;
import selsano.view.common.components.feature.DropDownData;

public final class SelectableListAdapter extends RecyclerView.Adapter {

    public final List items;
    public final kotlin.jvm.functions.Function3 listener;

    /**
     * Index of the highlighted row; the -1 set in the constructor matches no position, so nothing
     * starts highlighted.
     */
    public int selectedPosition;

    public SelectableListAdapter(final List items,
                                 final kotlin.jvm.functions.Function3 listener) {
        super();
        this.items = items;
        this.listener = listener;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TitleViewHolder viewHolder = (TitleViewHolder) holder;

        final DropDownData data = (DropDownData) this.items.get(position);
        viewHolder.titleView.setText(data.getValue());
        // Both branches set a background, so a recycled row never keeps another row's highlight.
        viewHolder.itemView.setBackgroundResource(
                position == viewHolder.adapter.selectedPosition ?
                        R.color.semi_transparent_midnight_blue2 :
                        R.color.transparent
        );

        // A new listener is made on each bind so that it captures this row's current position and
        // data.
        final View.OnClickListener l = new QuranClickListener(
                viewHolder.adapter,
                position,
                data,
                2
        );
        viewHolder.itemView.setOnClickListener(l);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.custom_item,
                        parent,
                        false
                );
        // requireNonNull fails fast with a NullPointerException if inflation returns null.
        return new TitleViewHolder(this, Objects.requireNonNull(itemView));
    }
}
