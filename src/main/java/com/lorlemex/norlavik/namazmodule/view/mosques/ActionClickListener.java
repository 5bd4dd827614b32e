/*
 * Click listener shared by several screens, with one int selecting which adapter, fragment or
 * sheet handler to call with the stored position and the clicked view. The target is stored as
 * Object and cast in each branch, so the kind must match the target's type or the cast fails. The
 * remaining kinds drive a dots indicator, moving its pager to the tapped dot.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.data.DataRepository;

import dots.DotsPager;

import com.lorlemex.norlavik.namazmodule.view.pray.PrayListAdapter;
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.MedicationReminderFragment;
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderPickerBottomSheet;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.PharmacyAdapter;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    /**
     * The argument order differs from the fields: the first int is the position and the second is
     * the kind.
     */
    public ActionClickListener(int i6, int i7, Object obj) {
        this.kind = i7;
        this.target = obj;
        this.position = i6;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i6 = this.kind;
        int i7 = this.position;
        Object obj = this.target;
        switch (i6) {
            case 0:
                MosqueAdapter.onItemClick$lambda$9((MosqueAdapter) obj, i7, view);
                return;
            case 1:
                PrayListAdapter.onItemClick$lambda$4((PrayListAdapter) obj, i7, view);
                return;
            case 2:
                MedicationReminderFragment.dispatchDayItemClick((MedicationReminderFragment) obj, i7, view);
                return;
            case 3:
                ReminderPickerBottomSheet.onCountSaveClick$lambda$9((ReminderPickerBottomSheet) obj, i7, view);
                return;
            case 4:
                PharmacyAdapter.onPharmacyItemClick$lambda$3((PharmacyAdapter) obj, i7, view);
                return;
            // Any kind above 4 lands here, not just 5.
            default:
                // Dot click: moves the pager to the clicked dot's page when it exists.
                DotsIndicator dotsIndicator = (DotsIndicator) obj;
                int indicatorConstant = DotsIndicator.L;
                dotsIndicator.getClass();
                // When the dots are not clickable, the tap is ignored.
                if (dotsIndicator.getDotsClickable()) {
                    DotsPager pager = dotsIndicator.getPager();
                    // With no pager the bound is 0, so no position passes. For example, with 3
                    // pages, dots 0 to 2 move the pager and position 3 is ignored.
                    if (i7 < (pager != null ? ((DataRepository) pager).getPageCount() : 0)) {
                        DotsPager pager2 = dotsIndicator.getPager();
                        pager2.getClass();
                        ((ViewPager2) ((DataRepository) pager2).state).setCurrentItem(i7, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
