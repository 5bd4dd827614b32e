/*
 * Routes a click on one dose row to the adapter's time or count callback. It passes the row's
 * position and the values read from its item at the moment of the click.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup;

import android.view.View;

public final class DoseItemClickListener implements View.OnClickListener
{
    public final ReminderDoseAdapter adapter;
    public final int position;
    public final ReminderDoseItem item;
    // Selects which handler runs on click.
    public final int action;

    public DoseItemClickListener(ReminderDoseAdapter adapter, int position, ReminderDoseItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Action 0 opens time editing with the item's current hour and minute. Any other
            // action value falls to the count callback with the item's count.
            case 0: {
                this.adapter.getOnTimeClick().invoke(this.position, this.item.getHour(), this.item.getMinute());
                break;
            }
            default: {
                this.adapter.getOnCountClick().invoke(this.position, this.item.getCount());
                break;
            }
        }
    }
}
