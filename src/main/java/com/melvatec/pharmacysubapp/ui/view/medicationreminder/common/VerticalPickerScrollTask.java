/*
 * Packages a deferred selection on a vertical picker as a Runnable. It stores an index, and when
 * run it hands the index to the text-value handler for type 0 or to the range-value handler for
 * any other type.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.common;

public final class VerticalPickerScrollTask implements Runnable {
    public final int type;
    public final int index;
    public final VerticalValuePickerView pickerView;

    /**
     * The index comes before the type, so swapping the two ints still compiles but changes which
     * handler runs.
     */
    public VerticalPickerScrollTask(VerticalValuePickerView verticalValuePickerView, int i, int i2) {
        this.type = i2;
        this.pickerView = verticalValuePickerView;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                VerticalValuePickerView.onTextValueSelected(this.pickerView, this.index);
                return;
            default:
                VerticalValuePickerView.onRangeValueSelected(this.pickerView, this.index);
                return;
        }
    }
}
