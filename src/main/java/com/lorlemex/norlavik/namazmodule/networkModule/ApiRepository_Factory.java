package com.lorlemex.norlavik.namazmodule.networkModule;

import ie.c_2;

/**
 * Builds ApiRepository directly, without ApiModule. Each get() makes a new instance from the
 * provider's service.
 */
public final class ApiRepository_Factory implements c_2 {
    private final c_2 mobileApiServiceProvider;

    private ApiRepository_Factory(c_2 mobileApiServiceProvider) {
        this.mobileApiServiceProvider = mobileApiServiceProvider;
    }

    public static ApiRepository_Factory create(c_2 mobileApiServiceProvider) {
        return new ApiRepository_Factory(mobileApiServiceProvider);
    }

    public static ApiRepository newInstance(MobileApiService mobileApiService) {
        return new ApiRepository(mobileApiService);
    }

    @Override
    public ApiRepository get() {
        return newInstance((MobileApiService) this.mobileApiServiceProvider.get());
    }
}
