/*
 * Bottom sheet with a single switch row for turning notifications on or off for one piece of
 * content. onViewCreated loads the icon, sets the title, detail and subtitle texts from data, and
 * sets the switch from isNotificationAllowed before attaching the change listener. The static
 * accessors expose the toggle callback and let outside code read and update isNotificationAllowed.
 * The no-argument constructor leaves data and the callback null, and onCreate dismisses a
 * recreated sheet.
 */
package app.sheets;

import android.os.Bundle;
import android.view.View;

import a.AppUtils;

import app.binding.SwitchItemBinding;
import app.core2.BaseBottomSheetFragment;
import app.playerbridge.PlayerHost;
import app.series.SeriesDetailBooleanAction;

import kotlin.jvm.functions.Function1;

public final class NotificationSettingsFragment2 extends BaseBottomSheetFragment {
    private final NotificationContentData data;
    /**
     * Not final like the other fields: it starts from the constructor and can be changed later
     * through setNotificationAllowed.
     */
    private boolean isNotificationAllowed;
    private final Function1 onNotificationToggle;
    public NotificationSettingsFragment2(NotificationContentData data, boolean isNotificationAllowed, SeriesDetailBooleanAction onNotificationToggle) {
        super(NotificationContentInflater.inflater);
        this.data = data;
        this.isNotificationAllowed = isNotificationAllowed;
        this.onNotificationToggle = onNotificationToggle;
    }

    public NotificationSettingsFragment2() {
        this(null, false, null);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Recreated by the system: its data and callback were not kept, so the sheet closes.
        if (bundle != null) {
            dismiss();
        }
    }

    public static final Function1 getOnNotificationToggle(NotificationSettingsFragment2 fragment) {
        return fragment.onNotificationToggle;
    }

    public static final boolean getNotificationAllowed(NotificationSettingsFragment2 fragment) {
        return fragment.isNotificationAllowed;
    }

    public static final void setNotificationAllowed(NotificationSettingsFragment2 fragment, boolean isNotificationAllowed) {
        fragment.isNotificationAllowed = isNotificationAllowed;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        SwitchItemBinding switchItemBinding = (SwitchItemBinding) getBinding();
        AppUtils.loadImage(switchItemBinding.icon, this.data.getContentLogoIcon(), 6);
        switchItemBinding.titleText.setText(this.data.getContentTitle());
        // The switch state is set before the listener is attached on the last line, so this
        // initial setChecked fires no callback.
        switchItemBinding.toggleSwitch.setChecked(this.isNotificationAllowed);
        switchItemBinding.detailText.setText(this.data.getBottomSheetTitle());
        switchItemBinding.subtitleText.setText(this.data.getBottomSheetDescription());
        ((SwitchItemBinding) getBinding()).toggleSwitch.setOnCheckedChangeListener(new PlayerHost(this, 13));
    }
}
