package selsano.view.features.home.domain.ads.reward;

public final class UpdateAdsRewardStatusMapperKt {
    public static final UpdateAdsRewardStatusRequestDto asRequest(UpdateAdsRewardStatusUseCase.Params params) {
        return new UpdateAdsRewardStatusRequestDto(params.getContentId(), params.getEpisodeId(), params.getAdId());
    }

    public static final UpdateAdsRewardStatusUiModel toDomain(UpdateAdsRewardStatusResponseDto dto) {
        // Earned goes first and balance second, matching the UI model constructor's order.
        return new UpdateAdsRewardStatusUiModel(dto.getEarned(), dto.getBalance());
    }
}
