package norvilor.callbacks

import coroutines.CancellableContinuationHolder
import coroutines.IncompleteState
import kotlin.jvm.internal.Ref

/**
 * Receives the result of the reward post. Results that arrive after the continuation has completed
 * or been cancelled are ignored.
 */
class AdStateCallback(
    val viewModel: CancellableContinuationHolder,
    val rewardPending: Ref.BooleanRef,
    val rewardGranted: Ref.BooleanRef,
    val onResult: NorviLorCallback,
) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        // Only act while the continuation has not completed yet
        if (CancellableContinuationHolder.stateUpdater.get(viewModel) is IncompleteState) {
            // The reward state is marked only when no reward is pending. The pending flag is
            // cleared in every case.
            if (!rewardPending.element) {
                viewModel.markRewardState(ActionEvent.ON_REWARD, available)
            }
            rewardPending.element = false
            rewardGranted.element = available
            onResult.invoke(false)
        }
    }
}
