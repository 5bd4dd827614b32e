/*
 * Creates UpdateAdsRewardStatusUseCase objects from a wrapped provider. get() casts the provider's
 * value to HomeRemoteDataSource before calling newInstance, which constructs a fresh use case each
 * time. An object of another type fails at that cast with ClassCastException.
 */
package selsano.view.features.home.domain.ads.reward;

import dagger.internal.Provider;
import app.home.api.HomeRemoteDataSource;

public final class UpdateAdsRewardStatusUseCase_Factory implements Provider {
    private final Provider homeRepositoryProvider;

    @Override
    public UpdateAdsRewardStatusUseCase get() {
        return newInstance((HomeRemoteDataSource) this.homeRepositoryProvider.get());
    }

    private UpdateAdsRewardStatusUseCase_Factory(Provider provider) {
        this.homeRepositoryProvider = provider;
    }

    public static UpdateAdsRewardStatusUseCase_Factory create(Provider provider) {
        return new UpdateAdsRewardStatusUseCase_Factory(provider);
    }

    public static UpdateAdsRewardStatusUseCase newInstance(HomeRemoteDataSource homeRepository) {
        return new UpdateAdsRewardStatusUseCase(homeRepository);
    }
}
