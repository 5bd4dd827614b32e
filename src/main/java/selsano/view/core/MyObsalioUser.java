package selsano.view.core;

import com.obsalio.ObsalioUser;
import com.obsalio.internal.Optional;

import com.google.gson.annotations.SerializedName;

/**
 * ObsalioUser subclass adding a utmSource field annotated with "mb".
 */
public final class MyObsalioUser extends ObsalioUser {
    @SerializedName("mb")
    private Optional<String> utmSource;
    public MyObsalioUser() {
        super(0);
    }
}
