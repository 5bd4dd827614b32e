package m;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import app.repository.MultiSourceRepository;

/**
 * Ends the fade-out of an action mode bar (kind 2): hides the bar, dismisses its popup, kills the
 * mode and drops the fade. owner is the action mode callback, whose secondary is the delegate.
 */
public final class q_2 implements ViewPropertyAnimatorListener {
    private final Object owner;
    private final int kind;

    public q_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        y_2 delegate = (y_2) ((MultiSourceRepository) this.owner).secondary;
        delegate.d0.setVisibility(View.GONE);
        if (delegate.e0 != null) {
            delegate.e0.dismiss();
        } else {
            ViewParent parent = delegate.d0.getParent();
            if (parent instanceof View) {
                ViewCompat.requestApplyInsets((View) parent);
            }
        }
        delegate.d0.killMode();
        delegate.g0.setListener(null);
        delegate.g0 = null;
        ViewCompat.requestApplyInsets(delegate.i0);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
