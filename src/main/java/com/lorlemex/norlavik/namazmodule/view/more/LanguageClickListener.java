/*
 * Click listener for the language bottom sheet: kind 0 dismisses the sheet and any other kind
 * calls confirmLanguage. The int given at construction selects the branch, so one class covers
 * both buttons.
 */
package com.lorlemex.norlavik.namazmodule.view.more;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageBottomSheet sheet;

    public LanguageClickListener(LanguageBottomSheet languageBottomSheet, int i6) {
        this.kind = i6;
        this.sheet = languageBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.sheet.dismiss();
                return;
            default:
                this.sheet.confirmLanguage();
                return;
        }
    }
}
