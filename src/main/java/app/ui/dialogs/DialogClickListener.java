/*
 * Click listener for the two buttons of GalleryPermissionDialog. Kind 0 invokes the dialog's
 * settingsAction as a no-argument function and then dismisses. Every other kind only dismisses.
 */
package app.ui.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final GalleryPermissionDialog dialog;
    public DialogClickListener(GalleryPermissionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function0) this.dialog.settingsAction).invoke();
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
