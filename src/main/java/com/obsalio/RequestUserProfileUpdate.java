/*
 * Request that sends a profile object under the key "prfl" to /user/update-user-profile. The field
 * is typed Object, so Gson serializes whatever runtime type is passed.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class RequestUserProfileUpdate extends RequestBase {
    @Expose
    @SerializedName("prfl")
    private final Object nmUserProfile;

    @Override
    public String path() {
        return "/user/update-user-profile";
    }

    public RequestUserProfileUpdate(Object nmUserProfile) {
        super(999, false, 2, null);
        this.nmUserProfile = nmUserProfile;
    }
}
