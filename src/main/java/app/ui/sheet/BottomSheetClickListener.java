/*
 * One click handler class serves both buttons of the remind-me sheet, and the action code picks
 * the behaviour. Code 0 only dismisses the sheet, and any other value runs notifyRemindMe, which
 * fires the callback and then dismisses.
 */
package app.ui.sheet;

import android.view.View;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final RemindMeBottomSheet sheet;

    public BottomSheetClickListener(RemindMeBottomSheet remindMeSheet, int action) {
        this.action = action;
        this.sheet = remindMeSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.sheet.dismiss();
                return;
            default:
                RemindMeBottomSheet.notifyRemindMe(this.sheet);
                return;
        }
    }
}
