/*
 * Click listener for the two action buttons of FollowSettingsBottomSheet. Kind 0 runs the sheet's
 * unfollow callback and does not dismiss here. Every other kind only dismisses the sheet.
 */
package app.sheets;

import android.view.View;

public final class FollowSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final FollowSettingsBottomSheet owner;
    public FollowSheetClickListener(FollowSettingsBottomSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FollowSettingsBottomSheet.unfollow(this.owner);
                break;
            default:
                this.owner.dismiss();
                break;
        }
    }
}
