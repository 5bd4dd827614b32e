/*
 * Handles each callback from showing a rewarded ad, using pendingFlag to tell an earned reward
 * from the later call that carries no reward. A reward that arrives while nothing is pending marks
 * a post as pending and sends it, and AdStateCallback handles the reply. No reward with nothing
 * pending reports false and resumes the waiting coroutine with grantedFlag. No reward while a post
 * is pending clears the flag and reports true. A second reward while one is pending is ignored.
 */
package norvilor.callbacks

import androidx.lifecycle.viewModelScope
import app.ads2.PostAdRewardCall
import com.google.android.gms.ads.rewarded.RewardItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import selsano.view.features.norvilor.presentation.NorviLorFragment
import kotlin.jvm.internal.Ref

class RewardEarnedHandler(
    val fragment: NorviLorFragment,
    val pendingFlag: Ref.BooleanRef,
    val videoUrl: String,
    val episodeNumber: Int,
    val onResult: NorviLorCallback,
    val viewModel: CancellableContinuation<Boolean>,
    val grantedFlag: Ref.BooleanRef,
) : (RewardItem?, String?) -> Unit {
    override fun invoke(
        p1: RewardItem?,
        p2: String?
    ) {
        fragment.setHeaderTitle(null, false)
        // Example: after a reward post finishes, AdStateCallback has already cleared pendingFlag.
        // A later call with a null reward then takes this path and resumes with the stored grant.
        val grantFail = p1 == null && !pendingFlag.element
        if (p1 != null && !pendingFlag.element) {
            pendingFlag.element = true
            val rightsViewModel = fragment.secondaryViewModelDelegate.value
            val stateCallback = AdStateCallback(
                viewModel = viewModel,
                rewardPending = pendingFlag,
                rewardGranted = grantedFlag,
                onResult = onResult,
            )
            // The post is launched in the rights view model's viewModelScope, so it is cancelled
            // when that view model is cleared, not when the fragment's view goes away.
            rightsViewModel.viewModelScope.launch {
                PostAdRewardCall(rightsViewModel, videoUrl, episodeNumber, p2, stateCallback).invoke()
            }
        } else if (grantFail) {
            onResult.invoke(false)

            viewModel.resume(grantedFlag.element)  // ON_NO_REWARD
        } else if (p1 == null && pendingFlag.element) {
            pendingFlag.element = false
            onResult.invoke(true)
        }
    }
}
