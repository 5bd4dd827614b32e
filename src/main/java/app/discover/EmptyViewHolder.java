/*
 * Holder for the empty-state placeholder row; nothing is bound into it.
 */
package app.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(final View itemView) {
        super(itemView);
    }
}
