/*
 * Builds UpdateCoinConsumeStatusUseCase instances for dependency injection. create wraps a
 * provider, and each get() call casts that provider's value to HomeRemoteDataSource and passes it
 * to newInstance, which builds a new use case every time. A provider that yields any other type
 * makes get() throw ClassCastException.
 */
package selsano.view.features.home.domain.ads.coinconsume;

import dagger.internal.Provider;
import app.home.api.HomeRemoteDataSource;

public final class UpdateCoinConsumeStatusUseCase_Factory implements Provider {
    private final Provider homeRepositoryProvider;

    @Override
    public UpdateCoinConsumeStatusUseCase get() {
        return newInstance((HomeRemoteDataSource) this.homeRepositoryProvider.get());
    }

    private UpdateCoinConsumeStatusUseCase_Factory(Provider provider) {
        this.homeRepositoryProvider = provider;
    }

    public static UpdateCoinConsumeStatusUseCase_Factory create(Provider provider) {
        return new UpdateCoinConsumeStatusUseCase_Factory(provider);
    }

    public static UpdateCoinConsumeStatusUseCase newInstance(HomeRemoteDataSource homeRepository) {
        return new UpdateCoinConsumeStatusUseCase(homeRepository);
    }
}
