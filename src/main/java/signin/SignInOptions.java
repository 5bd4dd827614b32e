/*
 * Describes sign-in options whose nine fields are all final: the only constructor sets the two
 * booleans to false, and the rest are initialized to false or null. A shared DEFAULT_INSTANCE is
 * provided, and equals and hashCode work from constants rather than from reading the fields.
 */
package signin;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.t_2;

import java.util.Arrays;

public final class SignInOptions implements d_2 {
    public static final SignInOptions DEFAULT_INSTANCE = new SignInOptions();
    private final boolean forceCodeRefresh;
    private final boolean includeEmail;
    private final String accountName = null;
    private final boolean requestServerAuthCode = false;
    private final boolean includeProfile = false;
    private final String hostedDomain = null;
    private final String clientId = null;
    private final Long expirationTime = null;
    private final Long issuedAt = null;

    public SignInOptions() {
        this.forceCodeRefresh = false;
        this.includeEmail = false;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SignInOptions)) {
            return false;
        }
        // Every t_2.m call compares null with null, so for another SignInOptions the result never
        // depends on that object's fields.
        return t_2.m(null, null) && t_2.m(null, null) && t_2.m(null, null) && t_2.m(null, null) && t_2.m(null, null);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes a constant nine-element array that mirrors the field defaults, so every instance
        // yields the same hash.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
