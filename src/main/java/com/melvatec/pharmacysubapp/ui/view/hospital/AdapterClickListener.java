/*
 * Turns a click on a list row into a call to a static adapter handler, passing the bottom sheet,
 * adapter, context and item captured at construction plus the clicked view. The kind decides how
 * the adapter and item are cast, so they must match it.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvatec.pharmacysubapp.data.model.Hospital;
import com.melvatec.pharmacysubapp.data.model.Pharmacy;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.PharmacyAdapter;

// Item click shared by the hospital and pharmacy adapters; kind 0 is the hospital adapter.
public final class AdapterClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public final RecyclerView.Adapter<?> adapter;

    public final Context context;

    public final Object item;

    /**
     * Any value other than 0 takes the pharmacy path, so an unknown kind still casts the adapter
     * to PharmacyAdapter and the item to Pharmacy.
     */
    public final int kind;

    public AdapterClickListener(BottomSheetDialog sheet, RecyclerView.Adapter<?> adapter, Context context, Object item, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.adapter = adapter;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // A mismatch between kind and the stored objects is not caught at construction; it throws
        // ClassCastException here, on the first click.
        switch (this.kind) {
            case 0:
                HospitalAdapter.openMapSelector(this.sheet,
                        (HospitalAdapter) this.adapter, this.context, (Hospital) this.item,
                        it);
                break;
            default:
                PharmacyAdapter.onPharmacyClick(this.sheet,
                        (PharmacyAdapter) this.adapter, this.context, (Pharmacy) this.item, it);
                break;
        }
    }
}
