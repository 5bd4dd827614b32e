/*
 * Holds an AboutView both as the RecyclerView item view and as a typed field, so binders need no
 * cast.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selsano.view.common.components.feature.AboutView;

public final class AboutViewHolder extends ViewHolder {
    public final AboutView view;

    public AboutViewHolder(AboutView aboutView) {
        super(aboutView);
        this.view = aboutView;
    }
}
