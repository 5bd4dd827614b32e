package com.obsalio.nmfcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.obsalio.NMProviderComponent;

/**
 * The FCM side of the push SDK: an FCM message is the SDK's when its data carries "_nm"; the device
 * token comes from FirebaseMessaging.
 */
public final class e_2 implements NMProviderComponent {
    public final Context a;

    public e_2(Context context) {
        this.a = context;
    }

    @Override
    public boolean isObsalioRemoteMsg(Object message) {
        return message instanceof RemoteMessage && ((RemoteMessage) message).getData().containsKey("_nm");
    }

    @Override
    public void getDeviceToken(String senderId, TokenCallback callback) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callback.onToken(task.getResult(), null);
            } else {
                callback.onToken(null, String.valueOf(task.getException()));
            }
        });
    }
}
