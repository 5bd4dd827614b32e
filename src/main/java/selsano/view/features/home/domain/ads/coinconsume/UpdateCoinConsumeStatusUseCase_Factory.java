package selsano.view.features.home.domain.ads.coinconsume;

import ie.c_2;

import app.model2.HomeRepository;

/**
 * Each get() builds a new use case and resolves the repository from the wrapped provider at that
 * time.
 */
public final class UpdateCoinConsumeStatusUseCase_Factory implements c_2 {
    private final c_2 homeRepositoryProvider;

    @Override
    public UpdateCoinConsumeStatusUseCase get() {
        return newInstance((HomeRepository) this.homeRepositoryProvider.get());
    }

    private UpdateCoinConsumeStatusUseCase_Factory(c_2 provider) {
        this.homeRepositoryProvider = provider;
    }

    public static UpdateCoinConsumeStatusUseCase_Factory create(c_2 provider) {
        return new UpdateCoinConsumeStatusUseCase_Factory(provider);
    }

    /**
     * Builds the use case directly, without going through a provider.
     */
    public static UpdateCoinConsumeStatusUseCase newInstance(HomeRepository homeRepository) {
        return new UpdateCoinConsumeStatusUseCase(homeRepository);
    }
}
