package com.obsalio.callbacks;

/**
 * Lets the app handle deeplinks and URLs opened from the SDK's web widgets.
 */
public interface NMWebWidgetCallbacks {
    void onDeeplinkTriggered(String deeplink);

    void onOpenUrlTriggered(String url);
}
