/*
 * Creates ZikirViewModel objects for Dagger. create keeps a repository Provider, and get casts the
 * provider's value to ApiInterface and forwards it to newInstance.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class ZikirViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private ZikirViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ZikirViewModel_Factory create(Provider repositoryProvider) {
        return new ZikirViewModel_Factory(repositoryProvider);
    }

    public static ZikirViewModel newInstance(ApiInterface repository) {
        return new ZikirViewModel(repository);
    }

    /**
     * Each call resolves the repository again and returns a new ZikirViewModel. A non-ApiInterface
     * value makes the cast fail.
     */
    @Override
    public ZikirViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
