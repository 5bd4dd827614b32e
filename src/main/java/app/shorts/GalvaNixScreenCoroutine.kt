/*
 * Runs background work on the Default dispatcher for a successful result. Kind selects the payload
 * type: 0 casts the value to HomeDataHolder and any other kind casts it to CastFilterRequest, so a
 * mismatched value throws. Each branch builds a suspending block from the payload and view model
 * and returns its result.
 */
package app.shorts

import app.model2.CastFilterRequest
import app.model2.HomeDataHolder
import selsano.view.features.galvanix.presentation.ShortsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import result.SuccessResult

suspend fun GalvaNixScreenCoroutine(
    kind: Int,
    vm: ShortsViewModel,
    state: SuccessResult<*>
): Any? {
    return when (kind) {
        0 -> {
            val data = state.value as HomeDataHolder
            withContext(
                kotlinx.coroutines.Dispatchers.Default,
                androidx.lifecycle.x_2(data, vm, null, 22) as suspend CoroutineScope.() -> Any?
            )
        }

        else -> {
            val data = state.value as CastFilterRequest
            withContext(
                kotlinx.coroutines.Dispatchers.Default,
                androidx.lifecycle.x_2(data, vm, null, 23) as suspend CoroutineScope.() -> Any?
            )
        }
    }
}
