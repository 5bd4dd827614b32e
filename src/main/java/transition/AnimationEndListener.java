package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import bindings.TitleBarBinding;
import selsano.view.common.components.feature.ShortsTitleView;

/**
 * Animator end listener. Kind 1: when the shorts title's progress ends, the bar goes back to
 * zero width and the progress starts again while the title is still attached.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object binding;
    public final Object view;
    public final int kind;

    public AnimationEndListener(Object binding, Object view, int kind) {
        this.binding = binding;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
            default: {
                ShortsTitleView titleView = (ShortsTitleView) view;
                if (!titleView.isAttachedToWindow()) {
                    return;
                }
                ViewGroup.LayoutParams params = ((TitleBarBinding) binding).bar.getLayoutParams();
                params.width = 0;
                ((TitleBarBinding) binding).bar.setLayoutParams(params);
                titleView.startProgressAnimation();
                return;
            }
        }
    }
}
