/*
 * Produces PrayerTimeViewModel objects for Dagger. create stores a repository Provider without
 * calling it, and get later obtains an ApiInterface from it and builds the view model through
 * newInstance.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class PrayerTimeViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private PrayerTimeViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PrayerTimeViewModel_Factory create(Provider repositoryProvider) {
        return new PrayerTimeViewModel_Factory(repositoryProvider);
    }

    public static PrayerTimeViewModel newInstance(ApiInterface repository) {
        return new PrayerTimeViewModel(repository);
    }

    /**
     * Looks up the repository afresh on each call and returns a new PrayerTimeViewModel, so
     * instances are never reused here.
     */
    @Override
    public PrayerTimeViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
