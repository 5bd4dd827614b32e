/*
 * Produces KibleHomeViewModel objects for Dagger. create records a repository Provider without
 * calling it, and get later pulls an ApiInterface from it and builds the view model.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class KibleHomeViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private KibleHomeViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static KibleHomeViewModel_Factory create(Provider repositoryProvider) {
        return new KibleHomeViewModel_Factory(repositoryProvider);
    }

    public static KibleHomeViewModel newInstance(ApiInterface repository) {
        return new KibleHomeViewModel(repository);
    }

    /**
     * Every call asks the provider again and creates a new KibleHomeViewModel. A value that is not
     * an ApiInterface makes the cast throw ClassCastException.
     */
    @Override
    public KibleHomeViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
