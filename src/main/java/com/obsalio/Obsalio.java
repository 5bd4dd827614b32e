package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.obsalio.callbacks.NMPushActionCallbacks;
import com.obsalio.callbacks.NMUpdateUserListener;
import com.obsalio.callbacks.NMWebWidgetCallbacks;

/**
 * Static facade of the push and in-app SDK. The app hands in its callbacks here and reads the
 * user's external id and the push switch; events go to the SDK backend through RequestSender.
 * Nothing works before init has run: canOperate stays false and sendEvent drops its event.
 */
public final class Obsalio {
    public static volatile boolean canOperate;
    public static NMPushActionCallbacks nmPushActionCallbacks;
    public static NMWebWidgetCallbacks nmWebWidgetCallbacks;
    public static NMProviderComponent nmProviderComponent;
    public static Object nmProviderHandler;

    private Obsalio() {
    }

    /**
     * Keeps the application context for the SDK and lets it operate.
     */
    public static void init(Application application) {
        NMMainModule.setContext(application.getApplicationContext());
        canOperate = true;
    }

    /**
     * True while the SDK has not been started with init.
     */
    public static boolean shouldInitialize() {
        return !canOperate || NMMainModule.getContext() == null;
    }

    public static void registerProviderComponent(NMProviderComponent component, Object handler) {
        nmProviderComponent = component;
        nmProviderHandler = handler;
    }

    /**
     * Sends the event to the backend's /event/fire in the background. Dropped when the SDK cannot
     * operate.
     */
    public static void sendEvent(ObsalioEvent event) {
        if (shouldInitialize() || event == null) {
            return;
        }
        NMSDKModule.getRequestSender().sendRequestEvent(event);
    }

    public static String getCurrentExternalId() {
        if (shouldInitialize()) {
            return null;
        }
        return NMSDKModule.getStateManager().getExternalId();
    }

    /**
     * The user is known to the SDK under externalId from now on; the listener hears whether the
     * SDK took it (not before init).
     */
    public static void updateExternalId(String externalId, NMUpdateUserListener listener) {
        if (shouldInitialize()) {
            listener.onFailure("Obsalio is not initialized");
            return;
        }
        NMSDKModule.getStateManager().setExternalId(externalId);
        listener.onSuccess();
    }

    public static boolean isPushEnabled() {
        if (shouldInitialize()) {
            return false;
        }
        return NMSDKModule.getStateManager().getNotificationState(0);
    }

    /**
     * Switches the app's push on, here and at the backend.
     */
    public static void enablePush() {
        if (shouldInitialize()) {
            return;
        }
        NMSDKModule.getRequestSender().sendRequestPushEnable(0);
        NMSDKModule.getStateManager().putNotificationState(0, true);
    }

    public static void disablePush() {
        if (shouldInitialize()) {
            return;
        }
        NMSDKModule.getRequestSender().sendRequestPushDisable(0);
        NMSDKModule.getStateManager().putNotificationState(0, false);
    }

    /**
     * Opens the SDK's permission screen, which asks for the notification permission.
     */
    public static void requestNotificationPermissions(Activity activity) {
        if (shouldInitialize() || activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ObsalioActivityPushNotificationPermission.class));
    }
}
