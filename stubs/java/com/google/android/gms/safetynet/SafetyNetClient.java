// Stand-in for Play Services' SafetyNet reCAPTCHA client (play-services-safetynet is not served here; the captcha
// service is not rebuilt): every check passes at once and hands back TOKEN, which the backend stand-in accepts.
package com.google.android.gms.safetynet;

import apiresult.ApiResponse;
import com.google.android.gms.internal.safetynet.b_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SafetyNetClient {
    public static final String TOKEN = "standin-recaptcha-token";

    public Task<ApiResponse> verifyWithRecaptcha(String siteKey) {
        return Tasks.forResult(new ApiResponse(new b_2(TOKEN)));
    }
}
