/*
 * Handles a click on an ImageWithInfoView: on each click it gets a new action state from the bound
 * item and sets it on the view. The kind number chooses which item method supplies the state.
 */
package selsano.view.common.components.feature;

import android.view.View;

public final class ImageWithInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final com.obsalio.z0_2 item;
    public final ImageWithInfoView view;

    public ImageWithInfoClickListener(ImageWithInfoView imageWithInfoView, com.obsalio.z0_2 item, int kind) {
        this.kind = kind;
        this.view = imageWithInfoView;
        this.item = item;
    }

    @Override
    public final void onClick(View clickedView) {
        int kind = this.kind;
        com.obsalio.z0_2 item = this.item;
        ImageWithInfoView imageWithInfoView = this.view;
        // Only kind 0 calls a(); every other value falls through to i().
        switch (kind) {
            case 0:
                imageWithInfoView.setActionState(item.a());
                return;
            default:
                imageWithInfoView.setActionState(item.i());
                return;
        }
    }
}
