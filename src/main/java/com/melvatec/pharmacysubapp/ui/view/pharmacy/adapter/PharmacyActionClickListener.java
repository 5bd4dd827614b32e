/*
 * Handles taps on a pharmacy row's action buttons, choosing the action by mode. Mode 0 asks the
 * adapter to start a phone call to the pharmacy's number. Any other mode asks the adapter to share
 * the pharmacy's location. Both actions use the context of the row's view.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter;

import android.view.View;

import com.melvatec.pharmacysubapp.data.model.Pharmacy;

public final class PharmacyActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Pharmacy pharmacy;
    public final PharmacyAdapter adapter;
    public final PharmacyAdapter.PharmacyViewHolder holder;

    public PharmacyActionClickListener(int mode, Pharmacy pharmacy, PharmacyAdapter.PharmacyViewHolder holder, PharmacyAdapter adapter) {
        this.mode = mode;
        this.pharmacy = pharmacy;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                // When the pharmacy has no phone number, the tap does nothing.
                if (this.pharmacy.getPhone() != null) this.adapter.startPhoneCall(this.holder.itemView.getContext(), this.pharmacy.getPhone());
                break;
            }
            default: {
                this.adapter.shareLocation(this.holder.itemView.getContext(), this.pharmacy);
            }
        }
    }

}
