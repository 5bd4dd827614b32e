/*
 * Holds one selectable row; it looks up its title view once at creation and keeps the adapter so
 * bind can compare against selectedPosition.
 */
package app.discover;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import selsano.view.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public final SelectableListAdapter adapter;

    public final TextView titleView;

    public TitleViewHolder(final SelectableListAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Throws NullPointerException if the layout has no tvTitle view.
        this.titleView = Objects.requireNonNull(itemView.findViewById(R.id.tvTitle));
    }
}
