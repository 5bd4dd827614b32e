/*
 * Builds QuranViewModel objects from two Dagger Providers, one for the ApiInterface repository and
 * one for the ResourceProvider. create stores both without calling them, and get resolves both and
 * passes them to newInstance.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;

import dagger.internal.Provider;
public final class QuranViewModel_Factory implements Provider {
    private final Provider repositoryProvider;
    private final Provider resourceProvider;

    private QuranViewModel_Factory(Provider repositoryProvider, Provider resourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Argument order matters: the first provider must yield an ApiInterface and the second a
     * ResourceProvider, or the casts in get throw ClassCastException.
     */
    public static QuranViewModel_Factory create(Provider repositoryProvider, Provider resourceProvider) {
        return new QuranViewModel_Factory(repositoryProvider, resourceProvider);
    }

    public static QuranViewModel newInstance(ApiInterface repository, ResourceProvider provider) {
        return new QuranViewModel(repository, provider);
    }

    /**
     * Java evaluates arguments left to right, so the repository is fetched before the resource
     * provider. Both are fetched on every call, and each call returns a new QuranViewModel.
     */
    @Override
    public QuranViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get(), (ResourceProvider) this.resourceProvider.get());
    }
}
