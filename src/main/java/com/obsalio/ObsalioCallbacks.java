package com.obsalio;

/**
 * The SDK's own listener for app lifecycle moments and answers to queued requests; they are
 * logged (a failed request as a warning).
 */
public final class ObsalioCallbacks {
    /** The app was opened (its first activity created cold). */
    public void onOpen() {
        NMSDKModule.getLogger().d("App opened.");
    }

    public void onActivityChanged(android.app.Activity activity) {
        NMSDKModule.getLogger().d("Page changed to " + ScreenNameUtils.getScreenName(activity));
    }

    public void onForeground() {
        NMSDKModule.getLogger().d("App in foreground.");
    }

    public void onBackground() {
        NMSDKModule.getLogger().d("App in background.");
    }

    public void onNetworkResponse(RequestBase request, ResponseBase response, ObsalioError error) {
        if (error != null) {
            NMSDKModule.getLogger().w("Request " + request.path() + " failed: " + error.message);
        }
    }
}
