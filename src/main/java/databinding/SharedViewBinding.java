package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * View binding shared by GuideView (view_guide) and the views IconAnimationListener animates: the
 * slots are plain views that each user casts to the type its layout holds there. GuideView fills
 * them as root, watch-live button (container), guide container (itemRoot), row root again
 * (statusView), reminder icon, show image, prime-time layout, prime-time view (actionView), show
 * name (labelView), tag and time.
 */
public final class SharedViewBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final View container;
    public final View itemRoot;
    public final View statusView;
    public final AppCompatImageView reminderIcon;
    public final AppCompatImageView showImage;
    public final View primeTimeLayout;
    public final View actionView;
    public final View labelView;
    public final View tagView;
    public final View timeView;

    public SharedViewBinding(View root, View container, View itemRoot, View statusView, AppCompatImageView reminderIcon,
            AppCompatImageView showImage, View primeTimeLayout, View actionView, View labelView, View tagView,
            View timeView) {
        this.root = root;
        this.container = container;
        this.itemRoot = itemRoot;
        this.statusView = statusView;
        this.reminderIcon = reminderIcon;
        this.showImage = showImage;
        this.primeTimeLayout = primeTimeLayout;
        this.actionView = actionView;
        this.labelView = labelView;
        this.tagView = tagView;
        this.timeView = timeView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
