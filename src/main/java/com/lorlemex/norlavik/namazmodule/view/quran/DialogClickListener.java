package com.lorlemex.norlavik.namazmodule.view.quran;

import android.view.View;

import com.google.android.material.bottomsheet.o_2;
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalAdapter;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.PharmacyAdapter;

/**
 * Shared by three screens, all taking the same target type: 0 is the verse screen, 1 the hospital
 * list, and any other value the pharmacy list.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final o_2 target;

    public DialogClickListener(o_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerseFragment.onBottomSheetButtonClick(target, view);
                break;
            case 1:
                HospitalAdapter.onDialogButtonClick(target, view);
                break;
            default:
                PharmacyAdapter.onDialogButtonClick(target, view);
                break;
        }
    }
}
