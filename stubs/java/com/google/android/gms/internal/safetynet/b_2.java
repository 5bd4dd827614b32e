// Stand-in for SafetyNet's reCAPTCHA token result (play-services-safetynet is not served here): a() is the token.
package com.google.android.gms.internal.safetynet;

public final class b_2 {
    private final String token;

    public b_2(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
