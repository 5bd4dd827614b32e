/*
 * Title bar with a progress bar whose width grows each time the view is attached. The constructor
 * requires flBarBg and viewBar; startProgressAnimation builds an ObjectAnimator on the bar's
 * width, hands the binding to an update listener and an end listener, and starts it.
 */
package selsano.view.common.components.feature;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import bindings.TitleBarBinding;
import errors.ErrorReporter;
import app.events.ViewFinder;
import selsano.view.R;
import transition.AnimationEndListener;

public final class ShortsTitleView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public final TitleBarBinding binding;

    public ShortsTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_shorts_title, this, false);
        addView(inflate);
        // i names the ID being looked up, so a missing viewBar is reported as viewBar.
        int i = R.id.flBarBg;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.flBarBg, inflate);
        if (frameLayout != null) {
            i = R.id.viewBar;
            View findViewById = ViewFinder.findView(R.id.viewBar, inflate);
            if (findViewById != null) {
                this.binding = new TitleBarBinding((LinearLayout) inflate, frameLayout, findViewById);
                return;
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public final void startProgressAnimation() {
        TitleBarBinding titleBarBinding = this.binding;
        View view = titleBarBinding.bar;
        // The start value is the bar's current width, which is 0 before the first layout; the end
        // value is 200 passed through the helper.
        ObjectAnimator ofInt = ObjectAnimator.ofInt(view, "width", view.getWidth(), (int) com.bumptech.glide.e_2.u(this, 200));
        // Runs five seconds, slowing toward the end because of the decelerate interpolator.
        ofInt.setDuration(5000L);
        ofInt.setInterpolator(new DecelerateInterpolator());
        ofInt.addUpdateListener(new com.google.android.exoplayer2.ui.g_2(titleBarBinding, 5));
        ofInt.addListener(new AnimationEndListener(titleBarBinding, this, 1));
        ofInt.start();
    }

    public final TitleBarBinding getBinding() {
        return binding;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach calls startProgressAnimation and builds a new animator starting from the
        // bar's current width.
        startProgressAnimation();
    }
}
