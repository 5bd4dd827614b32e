package app.home.api

import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusUseCase
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusMapperKt

class CoinConsumeStatusUpdateCoroutine(
    private val service: HomeRemoteDataSource,
    private val params: UpdateCoinConsumeStatusUseCase.Params,
) {
    suspend operator fun invoke(): Any? {
        val globalData = service.urlConfig.getEndpoints()
        // Built the same way as the ads reward URL: baseUrl, then extId, then
        // /galvanix/coins/consume, with no separators added.
        val resolvedUrl = globalData.baseUrl + params.extId + "/galvanix/coins/consume"

        return service.remoteService.updateCoinConsumeStatus(resolvedUrl, UpdateCoinConsumeStatusMapperKt.asRequest(params))
    }
}
