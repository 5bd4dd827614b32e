/*
 * Provides the OkHttpClient built by ApiModule.getClient. The factory holds no state, so one
 * shared instance sits in InstanceHolder and is loaded the first time create runs.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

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
     * ApiModule.getClient returns null when building fails, and that value is what goes to
     * Preconditions.checkNotNullFromProvides.
     */
    public static OkHttpClient getClient() {
        OkHttpClient client = ApiModule.INSTANCE.getClient();
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // Each call builds a fresh client; nothing is cached here.
        return getClient();
    }
}
