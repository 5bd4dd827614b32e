/*
 * Adds a bearer-token Authorization header to each outgoing OkHttp request while the preferences
 * storage holds a token, and otherwise forwards the request unchanged.
 */
package app.core2;

import app.prefs.PreferencesStorage;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final PreferencesStorage tokenProvider;

    public AuthInterceptor(PreferencesStorage tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        chain.getClass();
        Request request = chain.request();
        // The token is read on every request, so a token saved or cleared later applies to the
        // next call; for example, token "abc" yields the header "Bearer abc".
        String it = this.tokenProvider.getToken();
        if (it != null) {
            // header() replaces any Authorization value already on the request instead of adding a
            // second one.
            Request request2 = request.newBuilder().header("Authorization", "Bearer ".concat(it)).build();
            if (request2 != null) {
                request = request2;
            }
        }
        return chain.proceed(request);
    }
}
