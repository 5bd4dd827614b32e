/*
 * One click listener serves two unrelated screens, and the constructor used fixes the mode. The
 * pharmacy constructor sets mode 0: a click passes the position, pharmacy, row holder and clicked
 * view to the adapter's open-map handler. The view-model constructor sets mode 1: a click passes
 * the view model, district, saved-location adapter and position to the undo handler.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter;

import android.view.View;

import com.melvatec.pharmacysubapp.data.local.DistrictEntity;
import com.melvatec.pharmacysubapp.data.model.Pharmacy;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionViewModel;
import com.melvatec.pharmacysubapp.utils.helper.TouchHelperKt$getItemTouchHelperCallback$1;

public final class PharmacyClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * target, item and holder are typed Object so that both constructors can share them. onClick
     * casts them back to the types that the matching constructor stored, so each mode must stay
     * paired with its field contents or a ClassCastException follows.
     */
    public final Object target;
    public final int position;
    public final Object item;
    public final Object holder;

    public PharmacyClickListener(int position, Pharmacy item, PharmacyAdapter.PharmacyViewHolder holder, PharmacyAdapter target
    ) {
        mode = 0;
        this.target = target;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                PharmacyAdapter.onOpenMapButtonClick((PharmacyAdapter) this.target, this.position, (Pharmacy) this.item, (PharmacyAdapter.PharmacyViewHolder) this.holder, v);
                break;
            }
            default: {
                TouchHelperKt$getItemTouchHelperCallback$1.onUndoClick(
                        (LocationSelectionViewModel) this.target, (DistrictEntity) this.item, (SavedLocationAdapter) this.holder, this.position, v);
            }
        }
    }

    public PharmacyClickListener(LocationSelectionViewModel viewModel, DistrictEntity district, SavedLocationAdapter adapter, int position
    ) {
        mode = 1;
        this.target = viewModel;
        this.item = district;
        this.holder = adapter;
        this.position = position;
    }


}
