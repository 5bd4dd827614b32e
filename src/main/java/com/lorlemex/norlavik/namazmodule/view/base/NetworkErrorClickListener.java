/*
 * Handles the network error sheet's buttons, with caseId choosing whether a callback from the
 * sheet runs before the sheet is dismissed.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.view.View;

public final class NetworkErrorClickListener implements View.OnClickListener {
    public final int caseId;
    public final NetworkErrorBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        NetworkErrorBottomSheet networkErrorBottomSheet = this.sheet;
        switch (caseId) {
            case 0:
                // The try-again callback runs first and then the sheet is dismissed; case 1 does
                // the same with the close callback, and any other id only dismisses.
                networkErrorBottomSheet.getTryAgainButtonClick().invoke(); networkErrorBottomSheet.dismiss();
                return;
            case 1:
                networkErrorBottomSheet.getAppCloseButtonClick().invoke(); networkErrorBottomSheet.dismiss();
                return;
            default:
                networkErrorBottomSheet.dismiss();
                return;
        }
    }

    public NetworkErrorClickListener(NetworkErrorBottomSheet networkErrorBottomSheet, int caseId) {
        this.caseId = caseId;
        this.sheet = networkErrorBottomSheet;
    }
}
