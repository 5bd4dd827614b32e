/*
 * Non-cancelable progress dialog whose show and hide calls are counted, so overlapping users share
 * one window.
 */
package app.core2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import java.util.concurrent.atomic.AtomicInteger;

import selsano.view.R;

public final class LoadingDialog extends Dialog {
    public AtomicInteger openCount;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, which Android requires for window
        // features.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_progress);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        setCancelable(false);
    }

    @Override
    public void hide() {
        // Dismisses only when the count drops to zero or below. For example, two shows followed by
        // one hide leaves 1, and the dialog stays open.
        if (openCount.decrementAndGet() <= 0) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Only the call that moves the count from 0 to 1 shows the window; later shows just add to
        // the count.
        if (1 == openCount.incrementAndGet()) {
            super.show();
        }
    }
}
