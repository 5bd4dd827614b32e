/*
 * Handles a click on a DiscoverItemView: it asks the bound Follow item for a new action state and
 * passes that state to the view. The kind number picks which Follow method supplies the state.
 */
package selsano.view.common.components.feature;

import android.view.View;

public final class DiscoverItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Follow item;
    public final DiscoverItemView view;

    public DiscoverItemClickListener(DiscoverItemView discoverItemView, Follow follow, int kind) {
        this.kind = kind;
        this.view = discoverItemView;
        this.item = follow;
    }

    @Override
    public final void onClick(View clickedView) {
        int kind = this.kind;
        Follow follow = this.item;
        DiscoverItemView discoverItemView = this.view;
        // Kind 0 uses a(), and any other kind uses i().
        switch (kind) {
            case 0:
                discoverItemView.updateActionState(follow.a());
                return;
            default:
                discoverItemView.updateActionState(follow.i());
                return;
        }
    }
}
