/*
 * Creates LocationViewModel objects from an ApiInterface obtained through a Dagger Provider.
 * create stores the provider, and get resolves it and forwards the result to newInstance.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class LocationViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private LocationViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LocationViewModel_Factory create(Provider repositoryProvider) {
        return new LocationViewModel_Factory(repositoryProvider);
    }

    public static LocationViewModel newInstance(ApiInterface repository) {
        return new LocationViewModel(repository);
    }

    /**
     * The repository is resolved on every call, not when the factory is created, and a new
     * LocationViewModel comes back each time.
     */
    @Override
    public LocationViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
