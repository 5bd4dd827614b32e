/*
 * Keeps the views of the notifications list screen: the list, an empty-state block, and a
 * permission block with its button. The creator passes in every reference; getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_notifications: the views its inflater looks up and keeps.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnOpenPermission;

    public final AppCompatImageView ivBack;

    public final LinearLayout llEmptyNotification;

    public final LinearLayout llNotificationPermission;

    public final RecyclerView rvNotification;

    /**
     * Stores each argument unchanged. llEmptyNotification and llNotificationPermission are both
     * LinearLayout, so their order must follow the parameter list; a swap compiles and leaves each
     * field pointing at the other block.
     */
    public FragmentNotificationsBinding(ConstraintLayout root, Button btnOpenPermission, AppCompatImageView ivBack, LinearLayout llEmptyNotification, LinearLayout llNotificationPermission, RecyclerView rvNotification) {
        this.root = root;
        this.btnOpenPermission = btnOpenPermission;
        this.ivBack = ivBack;
        this.llEmptyNotification = llEmptyNotification;
        this.llNotificationPermission = llNotificationPermission;
        this.rvNotification = rvNotification;
    }

    /**
     * Returns the root typed as View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
