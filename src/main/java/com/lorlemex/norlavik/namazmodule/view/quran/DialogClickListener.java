package com.lorlemex.norlavik.namazmodule.view.quran;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shared by three screens, all taking the same target type: 0 is the verse screen's surah sheet, 1
 * the hospital list's and any other value the pharmacy list's map sheet. Each button closes its
 * sheet.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog target;

    public DialogClickListener(BottomSheetDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                target.dismiss();
                break;
            case 1:
                target.dismiss();
                break;
            default:
                target.dismiss();
                break;
        }
    }
}
