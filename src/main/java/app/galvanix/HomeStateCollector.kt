/*
 * Runs one of three suspend jobs for the home fragment, chosen by mode: a block built elsewhere
 * that runs while the view is started, a coin update followed by collecting the shared view
 * model's state, or that collection restarted with the view lifecycle.
 */
package app.galvanix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads2.RemainingWatchRightsViewModel
import app.ads2.UpdateUserCoinsCoroutine
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeStateCollector(
    private val fragment: GalvaNixHomeFragment,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    // Modes 0 and 2 run their work while the view lifecycle is started; mode 1 collects the view model state
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                com.obsalio.s_2(fragment, null, 10) as suspend CoroutineScope.() -> Unit
            )
            1 -> collectState()
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                HomeStateCollector(fragment, 1)
            )
        }
    }

    private suspend fun collectState() {
        val viewModel: RemainingWatchRightsViewModel = fragment.sharedViewModel
        // withContext suspends until the coin update on the IO dispatcher finishes, so state
        // collection starts only afterwards.
        withContext(Dispatchers.IO, UpdateUserCoinsCoroutine(viewModel, null))
        fragment.sharedViewModel.state
            .collect(com.google.firebase.sessions.m0_2(fragment, 9))
    }

}
