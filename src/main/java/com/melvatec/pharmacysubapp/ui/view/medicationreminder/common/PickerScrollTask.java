/*
 * Packages a deferred selection on a horizontal picker as a Runnable. The index is captured at
 * construction, and run() passes it to the text-value handler for type 0 or to the range-value
 * handler for any other type.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.common;

public final class PickerScrollTask implements Runnable {
    public final int type;
    public final int index;
    public final HorizontalValuePickerView pickerView;

    /**
     * The argument order is picker, index, type.
     */
    public PickerScrollTask(HorizontalValuePickerView horizontalValuePickerView, int i, int i2) {
        this.type = i2;
        this.pickerView = horizontalValuePickerView;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                HorizontalValuePickerView.selectTextValue(this.pickerView, this.index);
                return;
            default:
                HorizontalValuePickerView.selectRangeValue(this.pickerView, this.index);
                return;
        }
    }
}
