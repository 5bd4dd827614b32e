/*
 * Runs a two-step pause indicator. Type 0 hides the given image, adds a fresh centered pause icon
 * to the explore view's parent frame and fades it in. Type 1, chained as that fade's end action,
 * schedules a FadeOutRunnable on the new icon. The timeline is a 200 ms fade-in, then a 500 ms
 * wait before FadeOutRunnable runs.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import selsano.view.R;

public final class PauseIconAnimator implements Runnable {
    public final int type;

    public final AppCompatImageView imageView;

    public final ShortExploreView shortExploreView;

    public PauseIconAnimator(AppCompatImageView appCompatImageView, ShortExploreView shortExploreView, int i) {
        this.type = i;
        this.imageView = appCompatImageView;
        this.shortExploreView = shortExploreView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        final ShortExploreView shortExploreView = this.shortExploreView;
        final AppCompatImageView appCompatImageView = this.imageView;
        switch (type) {
            case 0:
                appCompatImageView.setVisibility(View.GONE);
                Context context = shortExploreView.getContext();
                AppCompatImageView appCompatImageView2 = new AppCompatImageView(context, null);
                appCompatImageView2.setImageResource(R.drawable.ic_pause_shorts);
                // Wrap content on both sides, centred in the FrameLayout.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                appCompatImageView2.setLayoutParams(layoutParams);
                // Alpha is set to 0 before the view is added, so the icon never shows at full
                // opacity before the fade begins.
                appCompatImageView2.setAlpha(0.0f);
                // Each type 0 run adds a new icon view to frmParent rather than reusing one.
                shortExploreView.binding.frmParent.addView(appCompatImageView2);
                ViewPropertyAnimator alpha = appCompatImageView2.animate().alpha(1.0f);
                alpha.setDuration(200L);
                // The end action is a type 1 animator on the new icon, so the delay is posted from
                // that icon and not from the hidden original.
                alpha.withEndAction(new PauseIconAnimator(appCompatImageView2, shortExploreView, 1));
                alpha.start();
                return;
            default:
                // postDelayed runs FadeOutRunnable on the UI thread once 500 ms have passed.
                appCompatImageView.postDelayed(new FadeOutRunnable(appCompatImageView, shortExploreView), 500L);
                return;
        }
    }
}
