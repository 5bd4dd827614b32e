/*
 * Reads the user's coin status from a URL built as baseUrl + extId + "/galvanix/coins", with no
 * separators added, and returns the response as is.
 */
package app.home.api

import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusUseCase

class UserCoinsFetchCoroutine(
    private val service: HomeRemoteDataSource,
    private val params: UpdateUserCoinsStatusUseCase.Params,
) {
    suspend operator fun invoke(): Any? {
        val resolvedUrl = service.urlConfig.getEndpoints().baseUrl + params.extId + "/galvanix/coins"

        return service.remoteService.getUserCoinsStatus(resolvedUrl)
    }
}
