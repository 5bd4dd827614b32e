package com.obsalio;

/**
 * A push message as the SDK hands it to the app's callbacks.
 */
public class ObsalioPushObject {
    private String pushId;
    private String pushInstanceId;

    public String getPushId() {
        return pushId;
    }

    public String getPushInstanceId() {
        return pushInstanceId;
    }
}
