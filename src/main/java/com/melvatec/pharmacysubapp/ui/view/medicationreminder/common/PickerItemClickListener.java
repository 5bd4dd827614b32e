/*
 * Makes a tap on a picker item scroll its picker to that item's id, passing true for both picker
 * kinds. Type 0 treats the view and item as the horizontal picker and its item class, and any
 * other type treats them as the vertical ones. Because the casts happen at click time, a
 * mismatched pair throws ClassCastException only when tapped.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.common;

import android.view.View;
import android.widget.FrameLayout;

public final class PickerItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object item;
    public final FrameLayout pickerView;

    public PickerItemClickListener(FrameLayout frameLayout, Object obj, int i) {
        this.type = i;
        this.pickerView = frameLayout;
        this.item = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((HorizontalValuePickerView) this.pickerView).scrollToItemId(((HorizontalValuePickerView.PickerItem) this.item).getId(), true);
                return;
            default:
                ((VerticalValuePickerView) this.pickerView).scrollToItemId(((VerticalValuePickerView.PickerItem) this.item).getId(), true);
                return;
        }
    }
}
