/*
 * Provider that builds the ApiInterface repository through ApiModule.injectRepo. It uses a
 * MobileApiService taken from its upstream provider and checks the result for null.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_InjectRepoFactory implements Provider {
    private final Provider mobileApiServiceProvider;

    private ApiModule_InjectRepoFactory(Provider mobileApiServiceProvider) {
        this.mobileApiServiceProvider = mobileApiServiceProvider;
    }

    public static ApiModule_InjectRepoFactory create(Provider mobileApiServiceProvider) {
        return new ApiModule_InjectRepoFactory(mobileApiServiceProvider);
    }

    /**
     * The null check cannot fail here, because injectRepo returns a newly constructed object.
     */
    public static ApiInterface injectRepo(MobileApiService mobileApiService) {
        ApiInterface injectRepo = ApiModule.INSTANCE.injectRepo(mobileApiService);
        Preconditions.checkNotNullFromProvides(injectRepo);
        return injectRepo;
    }

    @Override
    public ApiInterface get() {
        // The upstream result is cast to MobileApiService, so a provider of another type fails at
        // this point.
        return injectRepo((MobileApiService) this.mobileApiServiceProvider.get());
    }
}
