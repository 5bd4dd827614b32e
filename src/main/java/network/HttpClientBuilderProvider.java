package network;

import okhttp3.OkHttpClient;

/** Hands out builders for the app's own HTTP clients. */
public final class HttpClientBuilderProvider {
    private HttpClientBuilderProvider() {
    }

    public static OkHttpClient.Builder newBuilder() {
        return new OkHttpClient.Builder();
    }
}
