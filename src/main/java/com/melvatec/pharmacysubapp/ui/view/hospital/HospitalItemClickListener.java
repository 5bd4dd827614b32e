/*
 * Routes a row button's click to the matching HospitalAdapter entry point using the kind chosen at
 * construction: 0 navigates, 1 calls, and any other value shares. The three-argument constructor
 * always sets kind 1, which the adapter uses for the call button.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.view.View;

import com.melvatec.pharmacysubapp.data.model.Hospital;

public final class HospitalItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Hospital hospital;
    public final HospitalAdapter adapter;
    public final HospitalAdapter.HospitalViewHolder holder;

    public HospitalItemClickListener(Hospital hospital, HospitalAdapter adapter, HospitalAdapter.HospitalViewHolder holder) {
        this.kind = 1;
        this.hospital = hospital;
        this.adapter = adapter;
        this.holder = holder;
    }

    public HospitalItemClickListener(HospitalAdapter adapter, HospitalAdapter.HospitalViewHolder holder, Hospital hospital, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.hospital = hospital;
    }

    @Override
    public final void onClick(View view) {
        // The kind is fixed per listener, so one instance always triggers the same action for the
        // hospital and row it was created with.
        switch (kind) {
            case 0: {
                HospitalAdapter.HospitalViewHolder holder = this.holder;
                HospitalAdapter.navigateToHospital(hospital, adapter, holder, view);
                return;
            }
            case 1: {
                HospitalAdapter adapter = this.adapter;
                HospitalAdapter.HospitalViewHolder holder = this.holder;
                HospitalAdapter.callHospital(hospital, adapter, holder, view);
                return;
            }
            // Any kind other than 0 or 1, such as the 2 the adapter passes for the share button,
            // lands here.
            default: {
                HospitalAdapter.HospitalViewHolder holder = this.holder;
                HospitalAdapter.shareHospital(hospital, adapter, holder, view);
            }
        }
    }
}
