/*
 * Makes NamesViewModel objects for Dagger. create stores a repository Provider, and get casts the
 * provider's value to ApiInterface and hands it to newInstance.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class NamesViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private NamesViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static NamesViewModel_Factory create(Provider repositoryProvider) {
        return new NamesViewModel_Factory(repositoryProvider);
    }

    public static NamesViewModel newInstance(ApiInterface repository) {
        return new NamesViewModel(repository);
    }

    /**
     * Each call resolves the repository again and constructs a new NamesViewModel, so nothing is
     * cached between calls.
     */
    @Override
    public NamesViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
