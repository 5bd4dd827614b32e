/*
 * Holds the views of one notification row so code filling the row reads each one directly instead
 * of looking it up. The constructor only stores the six views it is given and checks none for
 * null. getRoot hands back the ConstraintLayout the other views sit in.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.RoundedImageView;

/**
 * Binding of view_notifications: the cover, the unread marker, the time, the title with its spot
 * and the divider of one notification row.
 */
public final class NotificationItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RoundedImageView cover;

    public final AppCompatImageView unread;

    public final AppCompatTextView time;

    public final AppCompatTextView titleAndSpot;

    /**
     * The divider, the constructor's last argument, after the root, cover, unread marker, time and
     * title.
     */
    public final View view2;

    public NotificationItemBinding(ConstraintLayout root, RoundedImageView cover, AppCompatImageView unread, AppCompatTextView time, AppCompatTextView titleAndSpot, View view2) {
        this.root = root;
        this.cover = cover;
        this.unread = unread;
        this.time = time;
        this.titleAndSpot = titleAndSpot;
        this.view2 = view2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
