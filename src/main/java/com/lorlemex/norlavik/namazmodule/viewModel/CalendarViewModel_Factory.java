/*
 * Builds CalendarViewModel objects from an ApiInterface supplied through a Dagger Provider. create
 * only stores that provider, and the repository is fetched later, when get runs.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class CalendarViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private CalendarViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CalendarViewModel_Factory create(Provider repositoryProvider) {
        return new CalendarViewModel_Factory(repositoryProvider);
    }

    public static CalendarViewModel newInstance(ApiInterface repository) {
        return new CalendarViewModel(repository);
    }

    /**
     * Each call fetches the repository again and constructs a new CalendarViewModel, so this
     * factory caches nothing.
     */
    @Override
    public CalendarViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
