/*
 * Lets one listener class serve every button of ZikirSettingBottomSheet. The action code set at
 * construction picks a theme, a counting mode, a sort order, plain closing, or saving and closing,
 * and the clicked view is passed to the chosen static handler.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.View;

public final class ZikirSettingClickListener implements View.OnClickListener {
    public final int action;
    public final ZikirSettingBottomSheet sheet;

    public ZikirSettingClickListener(ZikirSettingBottomSheet zikirSettingBottomSheet, int i) {
        this.action = i;
        this.sheet = zikirSettingBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1, 2, 9, 10 and 11 select the black, green, white, purple, dark blue and blue
        // themes. Any code outside 0 to 11, such as 12 or -1, selects red, so red has no code of
        // its own.
        switch (this.action) {
            case 0:
                ZikirSettingBottomSheet.selectBlackTheme(this.sheet, view);
                return;
            case 1:
                ZikirSettingBottomSheet.selectGreenTheme(this.sheet, view);
                return;
            case 2:
                ZikirSettingBottomSheet.selectWhiteTheme(this.sheet, view);
                return;
            case 3:
                // Codes 3 and 4 switch between tesbih mode and zikir mode.
                ZikirSettingBottomSheet.selectTesbihMode(this.sheet, view);
                return;
            case 4:
                ZikirSettingBottomSheet.selectZikirMode(this.sheet, view);
                return;
            case 5:
                // Code 5 only closes the sheet, while code 6 saves the settings and then closes.
                ZikirSettingBottomSheet.closeSheet(this.sheet, view);
                return;
            case 6:
                ZikirSettingBottomSheet.saveSettingsAndClose(this.sheet, view);
                return;
            case 7:
                // Codes 7 and 8 choose descending and ascending order.
                ZikirSettingBottomSheet.selectDescendingOrder(this.sheet, view);
                return;
            case 8:
                ZikirSettingBottomSheet.selectAscendingOrder(this.sheet, view);
                return;
            case 9:
                ZikirSettingBottomSheet.selectPurpleTheme(this.sheet, view);
                return;
            case 10:
                ZikirSettingBottomSheet.selectDarkBlueTheme(this.sheet, view);
                return;
            case 11:
                ZikirSettingBottomSheet.selectBlueTheme(this.sheet, view);
                return;
            default:
                ZikirSettingBottomSheet.selectRedTheme(this.sheet, view);
                return;
        }
    }
}
