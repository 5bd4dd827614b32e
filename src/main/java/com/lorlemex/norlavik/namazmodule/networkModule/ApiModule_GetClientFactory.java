package com.lorlemex.norlavik.namazmodule.networkModule;

import dagger.internal.Provider;
import okhttp3.OkHttpClient;

import app.events.o_2;

/**
 * Holds no state, so one shared instance is kept in InstanceHolder. The JVM creates it on the
 * first create() call.
 */
public final class ApiModule_GetClientFactory implements Provider {

    public static final class InstanceHolder {
        static final ApiModule_GetClientFactory INSTANCE = new ApiModule_GetClientFactory();

        private InstanceHolder() {
        }
    }

    public static ApiModule_GetClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * ApiModule.getClient returns null when building fails, and that value is what goes to o_2.b.
     */
    public static OkHttpClient getClient() {
        OkHttpClient client = ApiModule.INSTANCE.getClient();
        o_2.b(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        return getClient();
    }
}
