/*
 * Ends the pause-icon display on a ShortPageView. The fading instance animates the icon to
 * transparent over 300 ms and then queues a second instance that removes the icon from the page
 * container.
 */
package selsano.view.common.components.feature;

import androidx.appcompat.widget.AppCompatImageView;

public final class FadeOutRemover implements Runnable {

    // 0: removes the icon from the overlay; otherwise fades the icon out first
    public final int mode;
    public final AppCompatImageView icon;
    public final ShortPageView owner;

    /**
     * Argument order picks the mode: (icon, owner) gives 1, the fade; (owner, icon) gives 0, the
     * removal.
     */
    public FadeOutRemover(AppCompatImageView icon, ShortPageView owner) {
        mode = 1;
        this.icon = icon;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.binding.container.removeView(this.icon);
                return;
            default: {
                AppCompatImageView icon = this.icon;
                icon.animate()
                        .alpha(0f)
                        .setDuration(300L)
                        .withEndAction(new FadeOutRemover(owner, icon))
                        .start();
                return;
            }
        }
    }

    public FadeOutRemover(ShortPageView owner, AppCompatImageView icon) {
        mode = 0;
        this.owner = owner;
        this.icon = icon;
    }
}
