/*
 * A checked-change listener that passes the toggled button and its new checked state to either the
 * sound handler or the vibrate handler of ZikirSettingBottomSheet.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.widget.CompoundButton;

public final class ZikirSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final ZikirSettingBottomSheet sheet;

    public ZikirSettingCheckListener(ZikirSettingBottomSheet zikirSettingBottomSheet, int i) {
        this.action = i;
        this.sheet = zikirSettingBottomSheet;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Code 0 toggles sound; every other code toggles vibrate, and the checked flag reaches the
        // handler unchanged.
        switch (this.action) {
            case 0:
                ZikirSettingBottomSheet.onSoundToggled(this.sheet, compoundButton, z);
                return;
            default:
                ZikirSettingBottomSheet.onVibrateToggled(this.sheet, compoundButton, z);
                return;
        }
    }
}
