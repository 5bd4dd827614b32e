/*
 * Maps a click on the view-type sheet to a QuranViewTypeBottomSheet action by kind: 0 selects the
 * list type, 1 the mushaf type, 2 confirms, and any other value dismisses the sheet.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.view.View;

public final class QuranViewTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final QuranViewTypeBottomSheet sheet;

    public QuranViewTypeClickListener(QuranViewTypeBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                sheet.selectListType();
                break;
            case 1:
                sheet.selectMushafType();
                break;
            case 2:
                sheet.confirmSelection();
                break;
            // Kinds above 2, and negative kinds, close the sheet.
            default:
                sheet.dismiss();
                break;
        }
    }
}
