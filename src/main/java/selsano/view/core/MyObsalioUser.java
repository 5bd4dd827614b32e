package selsano.view.core;

import com.obsalio.ObsalioUser;
import com.obsalio.internal.Optional;

import jc.c_2;

/**
 * ObsalioUser subclass adding a utmSource field annotated with "mb".
 */
public final class MyObsalioUser extends ObsalioUser {
    @c_2("mb")
    private Optional<String> utmSource;
    public MyObsalioUser() {
        super(0);
    }
}
