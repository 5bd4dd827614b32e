package app.network;

import okhttp3.OkHttpClient;

/** The one OkHttpClient the Fenbenix ad tracking calls (event look-ups and tracking pixels) share. */
public final class HttpClientHolder {
    private static OkHttpClient client;

    private HttpClientHolder() {
    }

    public static synchronized OkHttpClient get() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
