/*
 * Routes a settings-sheet click by kind: 0 calls onSaveClicked on the QuranSettingsBottomSheet,
 * and any other kind dismisses it.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.view.View;

public final class QuranSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final QuranSettingsBottomSheet sheet;

    public QuranSettingsClickListener(QuranSettingsBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                sheet.onSaveClicked();
                break;
            // Every kind except 0 closes the sheet without calling onSaveClicked.
            default:
                sheet.dismiss();
                break;
        }
    }
}
