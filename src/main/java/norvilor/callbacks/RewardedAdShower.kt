/*
 * Shows a rewarded ad on the fragment's activity after first calling setHeaderTitle with true;
 * both handlers built here call it again with false. RewardEarnedHandler receives the two Ref
 * flags and the continuation unchanged. That way AdStateCallback later reads and writes those same
 * objects. ErrorToastHandler is passed as the second callback of showRewardedAd.
 */
package norvilor.callbacks

import kotlinx.coroutines.CancellableContinuation
import selsano.view.features.norvilor.presentation.NorviLorFragment
import selsano.view.utils.extensions.RewardedAdManager
import kotlin.jvm.internal.Ref

class RewardedAdShower(
    val fragment: NorviLorFragment,
    val pendingFlag: Ref.BooleanRef,
    val videoUrl: String,
    val episodeNumber: Int,
    val onResult: NorviLorCallback,
    val viewModel: CancellableContinuation<Boolean>,
    val grantedFlag: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        fragment.setHeaderTitle(null, true)
        // requireActivity throws an IllegalStateException if the fragment has been detached by the
        // time this runs.
        RewardedAdManager.showRewardedAd(
            fragment.requireActivity(),
            RewardEarnedHandler(
                fragment = fragment,
                pendingFlag = pendingFlag,
                videoUrl = videoUrl,
                episodeNumber = episodeNumber,
                onResult = onResult,
                viewModel = viewModel,
                grantedFlag = grantedFlag,
            ),
            ErrorToastHandler(fragment),
        )
    }
}
