/*
 * Provider that constructs ApiRepository straight from a MobileApiService, without going through
 * ApiModule, and returns the concrete type rather than ApiInterface.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import dagger.internal.Provider;
public final class ApiRepository_Factory implements Provider {
    private final Provider mobileApiServiceProvider;

    private ApiRepository_Factory(Provider mobileApiServiceProvider) {
        this.mobileApiServiceProvider = mobileApiServiceProvider;
    }

    public static ApiRepository_Factory create(Provider mobileApiServiceProvider) {
        return new ApiRepository_Factory(mobileApiServiceProvider);
    }

    public static ApiRepository newInstance(MobileApiService mobileApiService) {
        return new ApiRepository(mobileApiService);
    }

    @Override
    public ApiRepository get() {
        // Creates a new repository on every get, wrapping whatever service the upstream provider
        // yields at that moment.
        return newInstance((MobileApiService) this.mobileApiServiceProvider.get());
    }
}
