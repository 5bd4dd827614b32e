/*
 * A bottom sheet whose button runs the callback given at construction and then dismisses the
 * sheet. The base class inflates the layout through NotificationSettingsInflater. The click
 * listener is attached in onViewCreated, once the binding exists.
 */
package selsano.view.common.components.feature;

import android.os.Bundle;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core2.BaseBottomSheetFragment;
import kotlin.jvm.functions.Function0;
import app.binding.NotificationSettingsBinding;

/* Notification Settings Bottom Sheet */
public final class NotificationSettingsBottomSheet extends BaseBottomSheetFragment
{
    public static final NotificationSettingsCompanion Companion = new NotificationSettingsCompanion();
    public static final String TAG = "NotificationSettingsBottomSheet";
    private final Function0 openNotificationSettings;

    public NotificationSettingsBottomSheet(Function0 openNotificationSettings)
    {
        super(NotificationSettingsInflater.instance);
        this.openNotificationSettings = openNotificationSettings;
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((NotificationSettingsBinding) getBinding()).btnOpenSettings.setOnClickListener(v -> openSettingsAndDismiss(this));
    }

    /**
     * The callback runs before the sheet is dismissed.
     */
    public static void openSettingsAndDismiss(NotificationSettingsBottomSheet sheet)
    {
        sheet.openNotificationSettings.invoke();
        sheet.dismiss();
    }

}
