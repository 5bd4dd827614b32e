/*
 * Takes the payload of a Success result and runs a loading block on Dispatchers.IO, returning what
 * that block yields. Kind 0 expects an ExploreSource; any other kind expects a CastFilterRequest
 * and also hands the view model to the block. A payload of the wrong type makes the cast throw
 * ClassCastException before any work starts.
 */
package app.galvanix.explore

import app.model2.CastFilterRequest
import app.galvanix.result.Success
import app.galvanix.state.ExploreSource
import selsano.view.features.dshortexplore.presentation.ExploreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExploreDataLambda(
    private val viewModel: ExploreViewModel,
    private val source: Success,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val exploreSource = source.data as ExploreSource
                // withContext suspends the caller until the block has finished on the IO pool.
                withContext(
                    Dispatchers.IO,
                    com.obsalio.s_2(exploreSource, null, 8) as suspend CoroutineScope.() -> Any?
                )
            }

            else -> {
                val filterRequest = source.data as CastFilterRequest
                withContext(
                    Dispatchers.IO,
                    androidx.lifecycle.x_2(filterRequest, viewModel, null, 19) as suspend CoroutineScope.() -> Any?
                )
            }
        }
    }
}
