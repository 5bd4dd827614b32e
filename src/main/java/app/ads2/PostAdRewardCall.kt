/*
 * Reports a finished rewarded ad to the server through the view model's adsRewardUseCase and
 * updates the local watch rights from the reply. Only when the reply's earned value, passed
 * through p0_2.m, is above zero does rightsState grow and onResult get true. Any other outcome
 * gives false: zero earnings, a Failure, or an unmatched result. invoke suspends, so it must be
 * called from a coroutine.
 */
package app.ads2

import android.util.Log

import androidx.room.p0_2
import kotlinx.coroutines.flow.MutableStateFlow

import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusUiModel
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusUseCase

import result.Failure
import result.Success

/**
 * Holds the arguments for a single reward report; adId may be null and is forwarded as is.
 */
class PostAdRewardCall(
    private val deps: RemainingWatchRightsViewModel,
    private val contentId: String,
    private val episodeId: Int,
    private val adId: String?,
    private val onResult: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        // with(deps) supplies adsRewardUseCase, session, tag, preferences and rightsState from the
        // view model.
        with(deps) {
            // Every call passes a fresh MutableStateFlow(null) and false, along with the device's
            // androidId as extId and the tag as screenName.
            when (
                val result =
                    adsRewardUseCase.invoke(
                        UpdateAdsRewardStatusUseCase.Params(
                            contentId = contentId,
                            episodeId = episodeId,
                            adId = adId,
                            extId = session.androidId,
                            screenName = tag
                        ),
                        MutableStateFlow(null),
                        false
                    )
            ) {
                is Success -> {
                    Log.i(tag, "postAdRewardCall-Success: ${result.data}")
                    if (
                        p0_2.m((result.data as UpdateAdsRewardStatusUiModel?)?.earned) > 0
                    ) {
                        // The amount added is the stored "ad_reward_coin_count" preference, not
                        // the earned value. For example, 2 rights plus a stored "3" gives 5. A
                        // missing preference reads as "0" and adds nothing.
                        rightsState.value = rightsState.value +
                            (
                                preferences.prefs
                                    .getString(
                                        "ad_reward_coin_count",
                                        "0"
                                    )
                                    ?.toInt() ?: 0
                                )
                        onResult(true)
                    } else {
                        onResult(false)
                    }
                }

                is Failure -> {
                    // A Failure is only logged, and rightsState is left unchanged.
                    Log.i(tag, "postAdRewardCall-Error: ${result.error}")
                    onResult(false)
                }

                else -> onResult(false)
            }
        }
    }
}
