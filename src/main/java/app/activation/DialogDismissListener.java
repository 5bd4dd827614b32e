/*
 * Click listener that closes an ActivationCodeDialog. index is stored, but both branches of
 * onClick call dismiss, so every click closes the dialog.
 */
package app.activation;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
   public final ActivationCodeDialog dialog;
   public final int index;

   public DialogDismissListener(ActivationCodeDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      int kind = this.index;
      if (kind != 0) {
         this.dialog.dismiss();
      } else {
         this.dialog.dismiss();
      }
   }
}
