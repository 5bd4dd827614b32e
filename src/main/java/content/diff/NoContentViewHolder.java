/*
 * Holds only the no-content view, since binding that row sets no callbacks and needs no adapter.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.NoContentView;

public final class NoContentViewHolder extends RecyclerView.ViewHolder {
    public final NoContentView view;

    public NoContentViewHolder(NoContentView view) {
        super(view);
        this.view = view;
    }
}
