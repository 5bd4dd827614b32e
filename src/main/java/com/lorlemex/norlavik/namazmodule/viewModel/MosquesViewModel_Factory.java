/*
 * Yields MosquesViewModel objects from a Dagger Provider of ApiInterface. create only keeps the
 * provider, and the repository is looked up each time get is called.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class MosquesViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private MosquesViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MosquesViewModel_Factory create(Provider repositoryProvider) {
        return new MosquesViewModel_Factory(repositoryProvider);
    }

    /**
     * Builds the view model straight from a given repository. get relies on this, and callers
     * holding an ApiInterface may call it too.
     */
    public static MosquesViewModel newInstance(ApiInterface repository) {
        return new MosquesViewModel(repository);
    }

    @Override
    public MosquesViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
