/*
 * Creates PrayViewModel objects from an ApiInterface supplied by a Dagger Provider. create keeps
 * the provider, and get resolves it and forwards the result to newInstance.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class PrayViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private PrayViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PrayViewModel_Factory create(Provider repositoryProvider) {
        return new PrayViewModel_Factory(repositoryProvider);
    }

    public static PrayViewModel newInstance(ApiInterface repository) {
        return new PrayViewModel(repository);
    }

    /**
     * The provider is queried on every call and a new PrayViewModel is returned. A value that is
     * not an ApiInterface throws ClassCastException.
     */
    @Override
    public PrayViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
