/*
 * Flashes a pause icon over a ShortPageView in steps. Mode 0 hides the given icon, adds a
 * transparent pause icon centred in the page container and fades it in over 200 ms. Its end
 * action, a mode 1 instance, waits 500 ms and hands the icon to FadeOutRemover, which fades it out
 * over 300 ms and removes it. From start to removal that is about 200 + 500 + 300 = 1000 ms.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import selsano.view.R;

public final class PauseIconRunnable implements Runnable {

    // 0: hides the icon and fades in a pause icon; otherwise schedules the fade-out of the icon
    public final int mode;
    public final AppCompatImageView icon;
    public final ShortPageView owner;

    public PauseIconRunnable(AppCompatImageView icon, ShortPageView owner, int mode) {
        this.mode = mode;
        this.icon = icon;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                icon.setVisibility(View.GONE);
                ShortPageView owner = this.owner;
                Context context = owner.getContext();
                AppCompatImageView pauseIcon = new AppCompatImageView(context, null);
                pauseIcon.setImageResource(R.drawable.ic_pause_shorts);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                pauseIcon.setLayoutParams(params);
                // Starting fully transparent makes the animation a fade-in from 0 to 1.
                pauseIcon.setAlpha(0f);
                owner.binding.container.addView(pauseIcon);
                pauseIcon.animate()
                        .alpha(1f)
                        .setDuration(200L)
                        .withEndAction(new PauseIconRunnable(pauseIcon, owner, 1))
                        .start();
                return;
            }
            default: {
                AppCompatImageView icon = this.icon;
                ShortPageView owner = this.owner;
                // The (icon, owner) argument order picks FadeOutRemover's fade step rather than
                // its removal step.
                icon.postDelayed(new FadeOutRemover(icon, owner), 500L);
                return;
            }
        }
    }
}
