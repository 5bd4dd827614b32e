package com.obsalio;

/**
 * The push provider's side of the SDK: recognises the provider's messages and fetches the device
 * token.
 */
public interface NMProviderComponent {
    boolean isObsalioRemoteMsg(Object message);

    void getDeviceToken(String senderId, TokenCallback callback);

    interface TokenCallback {
        void onToken(String token, String error);
    }
}
