/*
 * Dagger factory for UpdateUserCoinsStatusUseCase. The private constructor means create is the way
 * to obtain one. Each get() reads the wrapped provider, casts the result to HomeRemoteDataSource
 * and hands it to newInstance, so every call yields a separate use case.
 */
package selsano.view.features.home.domain.ads.coins;

import dagger.internal.Provider;
import app.home.api.HomeRemoteDataSource;

public final class UpdateUserCoinsStatusUseCase_Factory implements Provider {
    private final Provider homeRepositoryProvider;

    @Override
    public UpdateUserCoinsStatusUseCase get() {
        return newInstance((HomeRemoteDataSource) this.homeRepositoryProvider.get());
    }

    private UpdateUserCoinsStatusUseCase_Factory(Provider provider) {
        this.homeRepositoryProvider = provider;
    }

    public static UpdateUserCoinsStatusUseCase_Factory create(Provider provider) {
        return new UpdateUserCoinsStatusUseCase_Factory(provider);
    }

    public static UpdateUserCoinsStatusUseCase newInstance(HomeRemoteDataSource homeRepository) {
        return new UpdateUserCoinsStatusUseCase(homeRepository);
    }
}
