package app.factory;

import android.app.Activity;
import android.view.View;

/** A merged click listener chosen by kind; kind 16 (the push SDK popup's cancel button) closes the popup. */
public final class ClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 16) {
            ((Activity) target).finish();
        }
    }
}
