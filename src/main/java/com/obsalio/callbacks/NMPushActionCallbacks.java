/*
 * The app implements these to react to push events; every method gets the Android context, and all
 * but registration also get the push's Bundle and its ObsalioPushObject.
 */
package com.obsalio.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;

/**
 * The app's answers to push events: registration, arrival, open, dismiss, button and carousel taps.
 */
public interface NMPushActionCallbacks {
    void onPushRegister(Context context, String senderId, String token);

    void onPushReceive(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onPushOpen(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject pushObject);

    /**
     * index and carouselObject identify the carousel entry that was selected.
     */
    void onCarouselObjectSelected(Context context, Bundle bundle, ObsalioPushObject pushObject, int index,
            ObsalioCarouselObject carouselObject);
}
