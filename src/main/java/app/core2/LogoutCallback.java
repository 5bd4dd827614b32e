package app.core2;

import graph.GraphCallback;
import graph.GraphResponse;
import login.LoginManager;

public final class LogoutCallback implements GraphCallback {
    @Override
    public final void onCompleted(GraphResponse response) {
        // Logs out locally whatever the response holds, including an error.
        LoginManager.getInstance().logOut();
    }
}
