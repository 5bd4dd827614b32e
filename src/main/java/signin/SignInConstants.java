/*
 * Exposes a shared j_2 built from 4 and, on load, constructs two unstored Scopes.
 */
package signin;

import ca.j_2;

import com.google.android.gms.common.api.Scope;

public abstract class SignInConstants {
    public static final j_2 SIGN_IN_SCOPE_FLAGS = new j_2(4);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
