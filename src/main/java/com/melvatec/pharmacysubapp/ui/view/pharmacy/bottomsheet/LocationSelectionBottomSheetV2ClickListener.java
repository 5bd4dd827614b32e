/*
 * Sends clicks on the location selection sheet to its static handlers by mode, passing the sheet
 * and the clicked view. Mode 0 goes to close, 1 to no location selected, 2 to the location button,
 * 3 to clear search and 4 to focus search field. Any other value goes to the search-text-edited
 * handler. The mode number is the only link between a view and its handler, so renumbering the
 * cases changes the handler every caller gets.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.view.View;

public final class LocationSelectionBottomSheetV2ClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationSelectionBottomSheetV2 sheet;

    public LocationSelectionBottomSheetV2ClickListener(LocationSelectionBottomSheetV2 sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                LocationSelectionBottomSheetV2.onCloseClicked(this.sheet, it);
                break;
            }
            case 1: {
                LocationSelectionBottomSheetV2.onNoLocationSelected(this.sheet, it);
                break;
            }
            case 2: {
                LocationSelectionBottomSheetV2.onLocationButtonClicked(this.sheet, it);
                break;
            }
            case 3: {
                LocationSelectionBottomSheetV2.clearSearch(this.sheet, it);
                break;
            }
            case 4: {
                LocationSelectionBottomSheetV2.focusSearchField(this.sheet, it);
                break;
            }
            default: {
                LocationSelectionBottomSheetV2.onSearchTextEdited(this.sheet, it);
            }
        }
    }

}
