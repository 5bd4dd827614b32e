/*
 * Settles the coroutine that waits on a reward post once the post reports availability. It also
 * keeps the two shared reward flags in step and tells onResult the post has finished.
 */
package norvilor.callbacks

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class AdStateCallback(
    val viewModel: CancellableContinuation<Boolean>,
    val rewardPending: Ref.BooleanRef,
    val rewardGranted: Ref.BooleanRef,
    val onResult: NorviLorCallback,
) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        // Only act while the continuation has not completed yet
        if (viewModel.isActive) {
            // The continuation is resumed here only when no reward is pending. Otherwise the value
            // is stored in rewardGranted, and RewardEarnedHandler later passes that value to
            // resume.
            if (!rewardPending.element) {
                viewModel.resume(available)  // ON_REWARD
            }
            rewardPending.element = false
            rewardGranted.element = available
            onResult.invoke(false)
        }
    }
}
