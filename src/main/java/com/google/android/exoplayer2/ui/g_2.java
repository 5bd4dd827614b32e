package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import bindings.TitleBarBinding;

/**
 * Animator update listener. Kind 5: the shorts title's bar takes the animated int as its width
 * (a plain View has no width setter, so the "width" property is applied here).
 */
public final class g_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 5:
            default: {
                View bar = ((TitleBarBinding) target).bar;
                ViewGroup.LayoutParams params = bar.getLayoutParams();
                params.width = (Integer) animation.getAnimatedValue();
                bar.setLayoutParams(params);
                return;
            }
        }
    }
}
