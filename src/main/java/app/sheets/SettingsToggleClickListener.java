/*
 * Click listener shared by the two toggles of FollowSettingsBottomSheet. Kind 0 calls
 * notifyOnChecked and every other kind calls notifyOnUnchecked. The binding is passed along so the
 * sheet can skip reporting when the tapped toggle is already checked.
 */
package app.sheets;

import android.view.View;

import app.binding.FollowSettingsBinding;

public final class SettingsToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final FollowSettingsBinding binding;
    public final FollowSettingsBottomSheet owner;
    public SettingsToggleClickListener(FollowSettingsBinding binding, FollowSettingsBottomSheet owner, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FollowSettingsBottomSheet.notifyOnChecked(this.binding, this.owner);
                break;
            default:
                FollowSettingsBottomSheet.notifyOnUnchecked(this.binding, this.owner);
                break;
        }
    }
}
