package com.lorlemex.norlavik.namazmodule.networkModule;

import ie.c_2;

import app.events.o_2;

/**
 * Supplies ApiInterface by asking ApiModule to wrap the service taken from the provider.
 */
public final class ApiModule_InjectRepoFactory implements c_2 {
    private final c_2 mobileApiServiceProvider;

    private ApiModule_InjectRepoFactory(c_2 mobileApiServiceProvider) {
        this.mobileApiServiceProvider = mobileApiServiceProvider;
    }

    public static ApiModule_InjectRepoFactory create(c_2 mobileApiServiceProvider) {
        return new ApiModule_InjectRepoFactory(mobileApiServiceProvider);
    }

    /**
     * The result is typed as ApiInterface, whereas ApiRepository_Factory returns ApiRepository
     * itself.
     */
    public static ApiInterface injectRepo(MobileApiService mobileApiService) {
        ApiInterface injectRepo = ApiModule.INSTANCE.injectRepo(mobileApiService);
        o_2.b(injectRepo);
        return injectRepo;
    }

    @Override
    public ApiInterface get() {
        return injectRepo((MobileApiService) this.mobileApiServiceProvider.get());
    }
}
