/*
 * Fetches the user's coin balance for this device and publishes it to the rights view model. A
 * failure is only logged. On success the balance is stored in lastCoinCount, as 0 when none comes
 * back, and then pushed to rightsState, which the bottom sheet reads.
 */
package app.ads2

import android.util.Log
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusUseCase
import result.Failure
import result.Success
import kotlinx.coroutines.flow.MutableStateFlow
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusUiModel

suspend fun RemainingWatchRightsViewModel.updateUserCoins() {
    // A fresh MutableStateFlow(null) is passed as the loading flow; nothing else holds it, so no
    // loading state is observed from this call.
    when (val action = userCoinsUseCase.invoke(
        UpdateUserCoinsStatusUseCase.Params(session.androidId, tag),
        MutableStateFlow(null), false
    )) {
        is Failure -> Log.i(tag, "postUserCoinsCall-Error: ${action.error}")
        is Success -> {
            Log.i(tag, "postUserCoinsCall-Success: ${action.data}")
            // 1. save
            lastCoinCount = (action.data as UpdateUserCoinsStatusUiModel?)?.balance ?: 0
            // 2. show
            rightsState.value = lastCoinCount
        }
        else -> {}
    }
}

/** The coin update as the block HomeStateCollector runs on the IO dispatcher. */
class UpdateUserCoinsCoroutine(
    private val viewModel: RemainingWatchRightsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope and the continuation are unused; the block only runs updateUserCoins.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.updateUserCoins()
}
