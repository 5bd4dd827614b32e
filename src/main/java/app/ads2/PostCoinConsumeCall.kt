/*
 * Spends one watch right. It first lowers rightsState locally, then reports the spend through the
 * view model's coinConsumeUseCase. On Success, the server's balance overwrites both lastCoinCount
 * and rightsState. On Failure, the call only logs, so the local decrement stands. Unlike the
 * reward call, episodeId may be null here.
 */
package app.ads2

import android.util.Log

import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusUiModel
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import result.Failure
import result.Success

class PostCoinConsumeCall(
    private val deps: RemainingWatchRightsViewModel,
    private val contentId: String,
    private val episodeId: Int?
) {
    suspend operator fun invoke() {
        with(deps) {
            // One watch right is consumed locally before the server is told about it.
            rightsState.update { current ->
                if (current > 0) {
                    // The count never drops below zero: 3 becomes 2, while 0 stays 0.
                    current - 1
                } else {
                    current
                }
            }
            // The report uses the same extId and screenName sources as the reward call, again with
            // a fresh MutableStateFlow(null) and false.
            when (
                val result =
                    coinConsumeUseCase.invoke(
                        UpdateCoinConsumeStatusUseCase.Params(
                            contentId = contentId,
                            episodeId = episodeId,
                            extId = session.androidId,
                            screenName = tag
                        ),
                        MutableStateFlow(null),
                        false
                    )
            ) {
                is Success -> {
                    ((result.data as UpdateCoinConsumeStatusUiModel?)?.balance ?: 0)
                        .also {
                            // A Success without data yields a balance of 0, so rights are set to
                            // 0. With data, the server's value wins: a local 2 after the decrement
                            // and a balance of 5 leave 5.
                            Log.i(tag, "postCoinConsumeCall-Success: $it")
                            lastCoinCount = it
                            rightsState.value = it
                        }
                }

                is Failure -> {
                    // Nothing is restored on failure, so the right consumed above stays spent.
                    Log.i(tag, "postCoinConsumeCall-Error: ${result.error}")
                }

                else -> {}
            }
        }
    }
}
