/*
 * Passes a fixed string and the clicked view to one of two type-tile handlers on the info
 * fragment. Action 0 selects the tile, and any other action runs the tap handler.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup;

import android.view.View;

public final class InfoTextClickListener implements View.OnClickListener
{
    public final ReminderInfoFragment fragment;
    /**
     * Set at construction, so each tile's listener carries its own value.
     */
    public final String value;
    // Selects which handler runs on click.
    public final int action;

    public InfoTextClickListener(ReminderInfoFragment fragment, String value, int action) {
        this.action = action;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                ReminderInfoFragment.onTypeTileTapped(this.fragment, this.value, view);
                break;
            }
            case 0: {
                ReminderInfoFragment.onTypeTileSelected(this.fragment, this.value, view);
                break;
            }
        }
    }
}
