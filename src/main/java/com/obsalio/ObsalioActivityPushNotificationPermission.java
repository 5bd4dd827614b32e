/*
 * Asks for the notification-posting permission as soon as the activity is created. It either shows
 * the system permission dialog or opens the app's notification settings screen, choosing by a
 * request count held in the shared state manager and by the rationale flag. A dialog result is
 * reported to the server as push enable or disable and stored as notification state. The count is
 * then decreased and the activity closes. When settings were opened instead, onResume counts
 * resumes and closes the activity on the second one, after the user returns.
 */
package com.obsalio;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import app.util.common.CommonUtils;

public final class ObsalioActivityPushNotificationPermission extends androidx.appcompat.app.AppCompatActivity {
    private final String PUSH_NOTIFICATION_PERMISSION = "android.permission.POST_NOTIFICATIONS";
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Both collaborators are taken from NMSDKModule at construction, so they must exist before the
     * system creates this activity.
     */
    private RequestSender requestSender;
    private StateManager stateManager;
    /**
     * Set only on the settings branch; while it stays false, onResume never closes the activity.
     */
    private boolean isSettingsVisited;
    private int counter;

    public ObsalioActivityPushNotificationPermission() {
        this.requestSender = NMSDKModule.getRequestSender();
        this.stateManager = NMSDKModule.getStateManager();
    }

    public final int getCounter() {
        return this.counter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ObsalioActivityPushNotificationPermission activityPushNotificationPermission = this;
        activityPushNotificationPermission.requestNotificationPermissions();
    }

    private final void requestNotificationPermissions() {
        final ObsalioActivityPushNotificationPermission activityPushNotificationPermission = this;
        ArrayList permissions = CommonUtils.newArrayList(new String[]{activityPushNotificationPermission.PUSH_NOTIFICATION_PERMISSION});
        // A stored count of zero or less selects the settings branch unless the rationale check
        // below overrides it. For example, count 0 without rationale opens settings, and count 2
        // shows the dialog.
        boolean isPermissionDeniedForFirstTime = activityPushNotificationPermission.stateManager.getNotificationPermissionRequestCount() <= 0;
        if (activityPushNotificationPermission.shouldShowRequestPermissionRationale(activityPushNotificationPermission.PUSH_NOTIFICATION_PERMISSION)) {
            isPermissionDeniedForFirstTime = false;
            // When the system reports that a rationale applies, the count is raised to 1 and the
            // dialog is shown even if the count was zero.
            activityPushNotificationPermission.stateManager.setNotificationPermissionRequestCount(1);
        }

        if (!isPermissionDeniedForFirstTime) {
            ActivityCompat.requestPermissions(activityPushNotificationPermission, (String[]) permissions.toArray(new String[0]), activityPushNotificationPermission.PERMISSION_REQUEST_CODE);
        } else {
            // The dialog can no longer be shown, so send the user to the app's notification settings.
            Intent intent = (new Intent("android.settings.APP_NOTIFICATION_SETTINGS")).addFlags(268435456).putExtra("android.provider.extra.APP_PACKAGE", activityPushNotificationPermission.getPackageName());
            activityPushNotificationPermission.startActivity(intent);
            activityPushNotificationPermission.isSettingsVisited = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final ObsalioActivityPushNotificationPermission activityPushNotificationPermission = this;
        if (requestCode == activityPushNotificationPermission.PERMISSION_REQUEST_CODE) {
            // An empty grantResults array takes the disable path, so a result with no entries is
            // stored as push disabled.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                activityPushNotificationPermission.requestSender.sendRequestPushEnable(0);
                activityPushNotificationPermission.stateManager.putNotificationState(0, true);
            } else {
                activityPushNotificationPermission.requestSender.sendRequestPushDisable(0);
                activityPushNotificationPermission.stateManager.putNotificationState(0, false);
            }

            // The count is decreased after either outcome, so each dialog result lowers the value
            // the next launch reads.
            activityPushNotificationPermission.stateManager.decreasePermissionRequestCount();
            activityPushNotificationPermission.finish();
        } else {
            // Results for any other request code close the activity without touching the server or
            // the stored state.
            activityPushNotificationPermission.finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final ObsalioActivityPushNotificationPermission activityPushNotificationPermission = this;
        if (activityPushNotificationPermission.isSettingsVisited) {
            // The first resume follows the settings launch; the next one means the user came back.
            if (activityPushNotificationPermission.counter == 0) {
                activityPushNotificationPermission.counter = activityPushNotificationPermission.counter + 1;
            } else {
                activityPushNotificationPermission.finish();
            }
        }
    }

    /**
     * Setting the counter back to 0 makes the next resume after settings count once more instead
     * of closing.
     */
    public final void setCounter(int counter) {
        this.counter = counter;
    }
}
