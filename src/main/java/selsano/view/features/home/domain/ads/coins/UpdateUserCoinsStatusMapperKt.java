/*
 * Maps the coins status response to its UI model by carrying over only the balance.
 */
package selsano.view.features.home.domain.ads.coins;

public final class UpdateUserCoinsStatusMapperKt {
    public static final UpdateUserCoinsStatusUiModel toDomain(UpdateUserCoinsStatusResponseDto dto) {
        return new UpdateUserCoinsStatusUiModel(dto.getBalance());
    }
}
