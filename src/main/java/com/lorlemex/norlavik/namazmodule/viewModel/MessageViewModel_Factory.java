/*
 * Builds MessageViewModel objects for Dagger. create wraps a repository Provider without calling
 * it, and get obtains an ApiInterface from that provider and passes it to newInstance.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;

import dagger.internal.Provider;
public final class MessageViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private MessageViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MessageViewModel_Factory create(Provider repositoryProvider) {
        return new MessageViewModel_Factory(repositoryProvider);
    }

    public static MessageViewModel newInstance(ApiInterface repository) {
        return new MessageViewModel(repository);
    }

    /**
     * Fetches the repository afresh on each call and returns a new MessageViewModel. A provider
     * value that is not an ApiInterface fails the cast.
     */
    @Override
    public MessageViewModel get() {
        return newInstance((ApiInterface) this.repositoryProvider.get());
    }
}
