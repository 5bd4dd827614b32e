/*
 * Called after each global layout pass so that the location selection sheet can run
 * adjustRecyclerViewHeight with the search adapter. Every mode makes the same call, so the mode
 * value has no effect. The listener fires on each layout of the observed view tree until it is
 * removed from the observer.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.view.ViewTreeObserver;

import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.SearchAdapter;

public final class SearchAdapterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final LocationSelectionBottomSheetV2 sheet;
    public final SearchAdapter adapter;

    public SearchAdapterLayoutListener(LocationSelectionBottomSheetV2 sheet, SearchAdapter adapter, int mode) {
        this.mode = mode;
        this.sheet = sheet;
        this.adapter = adapter;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                this.sheet.adjustRecyclerViewHeight(this.adapter);
                break;
            }
            default: {
                this.sheet.adjustRecyclerViewHeight(this.adapter);
            }
        }
    }

}
