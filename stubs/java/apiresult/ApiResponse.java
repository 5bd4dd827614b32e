// Stand-in for Play Services' SafetyNet reCAPTCHA answer (SafetyNetApi.RecaptchaTokenResponse, a Response of its
// token result); play-services-safetynet is not served here. ViewCallbackLambda kind 0 reads result().
package apiresult;

public class ApiResponse {
    private final Object result;

    public ApiResponse(Object result) {
        this.result = result;
    }

    public Object result() {
        return result;
    }
}
