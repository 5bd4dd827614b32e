package selsano.view.core;

import com.obsalio.NMUser;
import com.obsalio.internal.Optional;

import com.google.gson.annotations.SerializedName;

/**
 * NMUser (the push SDK user) subclass adding a utmSource field annotated with "mb".
 */
public final class MyObsalioUser extends NMUser {
    @SerializedName("mb")
    private Optional<String> utmSource;
    public MyObsalioUser() {
        super(0);
    }
}
