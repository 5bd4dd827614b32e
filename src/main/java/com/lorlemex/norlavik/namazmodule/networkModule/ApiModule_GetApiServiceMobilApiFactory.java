/*
 * Provider that turns the client from okHttpClientProvider into a MobileApiService by delegating
 * to ApiModule.INSTANCE. get asks the upstream provider for a client on every call, so whether
 * services share one client depends on that provider.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class ApiModule_GetApiServiceMobilApiFactory implements Provider {
    /**
     * Raw Provider; get casts its result to OkHttpClient, so a provider of any other type fails
     * with ClassCastException.
     */
    private final Provider okHttpClientProvider;

    private ApiModule_GetApiServiceMobilApiFactory(Provider okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_GetApiServiceMobilApiFactory create(Provider okHttpClientProvider) {
        return new ApiModule_GetApiServiceMobilApiFactory(okHttpClientProvider);
    }

    /**
     * Static path for callers that already hold a client. The result is passed to
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MobileApiService getApiServiceMobilApi(OkHttpClient okHttpClient) {
        MobileApiService apiServiceMobilApi = ApiModule.INSTANCE.getApiServiceMobilApi(okHttpClient);
        Preconditions.checkNotNullFromProvides(apiServiceMobilApi);
        return apiServiceMobilApi;
    }

    @Override
    public MobileApiService get() {
        return getApiServiceMobilApi((OkHttpClient) this.okHttpClientProvider.get());
    }
}
