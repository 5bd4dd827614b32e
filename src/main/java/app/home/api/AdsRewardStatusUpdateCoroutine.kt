/*
 * Sends an ads reward status update. It builds the URL from the configured baseUrl, the params'
 * extId and a fixed suffix, and posts the params mapped to a request body.
 */
package app.home.api

import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusUseCase
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusMapperKt

class AdsRewardStatusUpdateCoroutine(
    private val service: HomeRemoteDataSource,
    private val params: UpdateAdsRewardStatusUseCase.Params,
) {
    suspend operator fun invoke(): Any? {
        val globalData = service.urlConfig.getEndpoints()
        // Plain concatenation adds no separators between the three parts.
        val resolvedUrl = globalData.baseUrl + params.extId + "/galvanix/ads/reward"

        return service.remoteService.updateAdsRewardStatus(resolvedUrl, UpdateAdsRewardStatusMapperKt.asRequest(params))
    }
}
