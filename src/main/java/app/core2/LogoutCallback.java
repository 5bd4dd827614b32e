/*
 * Graph request callback that logs the user out of the Facebook SDK when the request completes,
 * whatever the response.
 */
package app.core2;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

public final class LogoutCallback implements GraphRequest.Callback {
    @Override
    public final void onCompleted(GraphResponse response) {
        LoginManager.getInstance().logOut();
    }
}
