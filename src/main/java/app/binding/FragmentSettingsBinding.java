/*
 * Keeps the views of the settings screen: back and notification icons, a picture-in-picture switch
 * and a row of text entries such as logout, app version and user id. Every reference is handed in
 * and stored unchanged; getRoot returns the ScrollView root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.CustomSwitchButton;

/**
 * Binding of fragment_settings: the views its inflater looks up and keeps.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ScrollView root;

    public final ConstraintLayout clNotifications;

    public final ImageView ivBack;

    public final ImageView ivGoToNotifications;

    /**
     * The only switch on this screen. It is typed as CustomSwitchButton rather than a platform
     * switch.
     */
    public final CustomSwitchButton sbPip;

    public final TextView tvAdvert;

    public final TextView tvAppVersion;

    public final TextView tvAudience;

    public final TextView tvCommunication;

    public final TextView tvEditNotification;

    public final TextView tvLogout;

    public final TextView tvNotificationSetting;

    public final TextView tvTag;

    public final TextView tvUserId;

    /**
     * Stores the arguments in order without checks. Nine consecutive parameters are TextView
     * (tvAdvert through tvUserId) and two are ImageView, so an order mistake among them compiles
     * and wires the wrong label or icon. Any change to the parameter list must be mirrored at the
     * call site.
     */
    public FragmentSettingsBinding(ScrollView root, ConstraintLayout clNotifications, ImageView ivBack, ImageView ivGoToNotifications, CustomSwitchButton sbPip, TextView tvAdvert, TextView tvAppVersion, TextView tvAudience, TextView tvCommunication, TextView tvEditNotification, TextView tvLogout, TextView tvNotificationSetting, TextView tvTag, TextView tvUserId) {
        this.root = root;
        this.clNotifications = clNotifications;
        this.ivBack = ivBack;
        this.ivGoToNotifications = ivGoToNotifications;
        this.sbPip = sbPip;
        this.tvAdvert = tvAdvert;
        this.tvAppVersion = tvAppVersion;
        this.tvAudience = tvAudience;
        this.tvCommunication = tvCommunication;
        this.tvEditNotification = tvEditNotification;
        this.tvLogout = tvLogout;
        this.tvNotificationSetting = tvNotificationSetting;
        this.tvTag = tvTag;
        this.tvUserId = tvUserId;
    }

    /**
     * Returns the ScrollView root as a View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
