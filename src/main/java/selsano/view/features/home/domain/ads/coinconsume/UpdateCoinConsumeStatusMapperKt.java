package selsano.view.features.home.domain.ads.coinconsume;

public final class UpdateCoinConsumeStatusMapperKt {
    /**
     * Content id goes first and episode id second, matching the request constructor's order.
     */
    public static final UpdateCoinConsumeStatusRequestDto asRequest(UpdateCoinConsumeStatusUseCase.Params params) {
        return new UpdateCoinConsumeStatusRequestDto(params.getContentId(), params.getEpisodeId());
    }

    public static final UpdateCoinConsumeStatusUiModel toDomain(UpdateCoinConsumeStatusResponseDto dto) {
        // Only the balance comes from the response; earned is left null.
        return new UpdateCoinConsumeStatusUiModel(null, dto.getBalance());
    }
}
