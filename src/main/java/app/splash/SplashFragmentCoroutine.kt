/*
 * Drives splash startup through nested suspend blocks chosen by index. Any index other than 0 to 3
 * starts a chain that collects view model events while the view is STARTED and hands each event to
 * SplashStateHandler. Index 2 likewise repeats index 1 while STARTED. Index 1 waits up to 30
 * seconds for index 0's startup and ready checks, then navigates to the home fragment with slide
 * animations only when the result is true.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import selsano.view.R
import selsano.view.features.splash.presentation.SplashFragment
import selsano.view.utils.extensions.findNavController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

// Suspend blocks run for a SplashFragment; index selects the block.
class SplashFragmentCoroutine(
    private val fragment: SplashFragment,
    private val index: Int
) {

    suspend fun execute(): Any? {
        return when (index) {
            0 -> {
                // Waits for the startup state first, then returns the first accepted ready value.
                // SplashFlagCollector mode 0 accepts false, mode 1 accepts true.
                fragment.viewModel.startupState.first(SplashFlagCollector(2, null, 0) as suspend (Boolean) -> Boolean)
                fragment.viewModel.readyState.first(SplashFlagCollector(2, null, 1) as suspend (Boolean) -> Boolean)
            }
            1 -> {
                // withTimeoutOrNull yields null after 30000 ms, so a timeout is treated like false
                // and there is no navigation.
                val ready = withTimeoutOrNull(30000L) {
                    SplashFragmentCoroutine(fragment, 0).execute()
                } as Boolean?
                if (ready ?: false) {
                    val options = NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_right)
                        .setExitAnim(R.anim.slide_out_left)
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                        .build()
                    fragment.findNavController().navigate(R.id.homeFragment, null, options)
                }
                Unit
            }
            2 -> {
                // repeatOnLifecycle cancels the block when the view drops below STARTED and starts
                // it again on return, so the wait and the navigation can run after each restart.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    SplashFragmentCoroutine(fragment, 1).execute()
                }
                Unit
            }
            3 -> fragment.viewModel.events.collect { SplashStateHandler(fragment, 0).invoke(it) }
            else -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    SplashFragmentCoroutine(fragment, 3).execute()
                }
                Unit
            }
        }
    }
}
