package app.callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to one tracking-pixel call, told apart by kind. Kind 1: an ad tracker's URL (pair is
 * the event's (id, url) entry); the answer is only closed, a failure only logged.
 */
public final class TrackingCallback implements Callback {
    public final Object pair;
    public final int kind;

    public TrackingCallback(Object pair, int kind) {
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
