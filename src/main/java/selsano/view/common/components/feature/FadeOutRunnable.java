/*
 * Removes an image view from a ShortExploreView in two steps. Mode 1 fades the view to transparent
 * over 300 ms, and when the fade ends it runs a mode 0 instance that removes the view from the
 * owner's frmParent. Both constructors take the same two objects, and their argument order picks
 * the mode.
 */
package selsano.view.common.components.feature;

import androidx.appcompat.widget.AppCompatImageView;

public final class FadeOutRunnable implements Runnable {
    public final int mode;

    public final ShortExploreView owner;
    public final AppCompatImageView view;

    public FadeOutRunnable(ShortExploreView owner, AppCompatImageView view) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.view = view;
    }

    public FadeOutRunnable(AppCompatImageView view, ShortExploreView owner) {
        super();
        this.mode = 1;
        this.view = view;
        this.owner = owner;
    }

    public final void run() {
        switch (this.mode) {
            case 0: {
                this.owner.binding.frmParent.removeView(this.view);
                return;
            }
        }

        AppCompatImageView v = this.view;
        v.animate().alpha(0.0F).setDuration(300L).withEndAction(new FadeOutRunnable(this.owner, v)).start();
    }
}
