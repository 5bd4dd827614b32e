/*
 * Runnable that animates the top info text from a given height to the height of its first two
 * lines, either at once or over 400 ms.
 */
package selsano.view.common.components.feature;

import android.text.Layout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ActionSheetBinding;

public final class TextHeightAdjuster implements Runnable {

    public final ActionSheetBinding binding;

    public final int startHeight;

    public final boolean instant;

    public TextHeightAdjuster(ActionSheetBinding actionSheetBinding, int i, boolean z) {
        this.binding = actionSheetBinding;
        this.startHeight = i;
        this.instant = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActionSheetBinding actionSheetBinding = this.binding;
        AppCompatTextView appCompatTextView = actionSheetBinding.textTopInfo;
        // Before the view is laid out, getLayout returns null and the target height is 0. For
        // example, with 5 lines min(5, 2) - 1 picks line index 1, and with one line it picks index
        // 0.
        Layout layout = appCompatTextView.getLayout();
        // Target height: bottom of the second line (or the last one if fewer) plus padding
        int lineBottom = layout != null ? layout.getLineBottom(layout != null ? Math.min(layout.getLineCount(), 2) - 1 : 0) + actionSheetBinding.textTopInfo.getPaddingBottom() : 0;
        // instant true gives a duration of 0, so the height jumps; otherwise the change takes 400
        // ms.
        long j = this.instant ? 0L : 400L;
        // Built from the binding and passed as the end action of the height animation below.
        a2.j_2 onEnd = new a2.j_2(actionSheetBinding, 24);
        com.bumptech.glide.e_2.a(actionSheetBinding.textTopInfo, this.startHeight, lineBottom, j, onEnd);
    }
}
