package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Binding of view_shorts_title: the root row, the bar's background frame and the bar itself.
 */
public final class TitleBarBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout barBackground;
    public final View bar;

    public TitleBarBinding(LinearLayout rootView, FrameLayout barBackground, View bar) {
        this.rootView = rootView;
        this.barBackground = barBackground;
        this.bar = bar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
