/*
 * Turns a Dagger Provider of the repository into HadisViewModel objects. create keeps the
 * provider, and get casts the provider's value to ApiInterface and hands it to newInstance.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class HadisViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private HadisViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static HadisViewModel_Factory create(Provider repositoryProvider) {
        return new HadisViewModel_Factory(repositoryProvider);
    }

    /**
     * Callers that already hold an ApiInterface can use this directly and skip the provider.
     */
    public static HadisViewModel newInstance(ApiInterface repository) {
        return new HadisViewModel(repository);
    }

    @Override
    public HadisViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
