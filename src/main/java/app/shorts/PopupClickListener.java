package app.shorts;

import android.view.View;
import android.widget.PopupWindow;

import ads.AdHandler;

/**
 * Dismisses a popup held by an AdHandler, running its callback first for some kinds.
 */
public final class PopupClickListener implements View.OnClickListener {
    // Selects which action this listener performs.
    public final int kind;
    public final AdHandler popupHolder;

    public PopupClickListener(AdHandler adHandler, int i) {
        this.kind = i;
        this.popupHolder = adHandler;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 run the callback before dismissing. Any other kind only dismisses. With a
        // null popup the callback still runs. A callback that is not a GalvaNixCallback throws.
        switch (this.kind) {
            case 0:
                ((GalvaNixCallback) this.popupHolder.callback).invoke();
                PopupWindow popupWindow = (PopupWindow) this.popupHolder.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 1:
                ((GalvaNixCallback) this.popupHolder.callback).invoke();
                PopupWindow popupWindow2 = (PopupWindow) this.popupHolder.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    return;
                }
                return;
            default:
                PopupWindow popupWindow3 = (PopupWindow) this.popupHolder.popupWindow;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
        }
    }
}
