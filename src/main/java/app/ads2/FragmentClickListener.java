/*
 * Click listener for the ad bottom sheet's buttons, in which the int action chosen at construction
 * decides what a click does.
 */
package app.ads2;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ShowAdBottomSheet fragment;

    public FragmentClickListener(ShowAdBottomSheet showAdBottomSheet, int i) {
        this.action = i;
        this.fragment = showAdBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 runs the sheet's static confirm step with this fragment, and every other
            // value dismisses the sheet.
            case 0:
                ShowAdBottomSheet.confirm(this.fragment);
                return;
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
