/*
 * Holds the coroutine bodies that the main activity launches, and the index given at construction
 * chooses one. Index 0 starts the location lookup on the location view model's scope and hands the
 * result to MainEventHandler index 3, which saves it to preferences. Index 1 registers a
 * navigation listener. Every other index refreshes the content fragment inside the video player,
 * if one is showing. The fetchLocation extension turns the database call's result into the
 * LocationState that the handler expects.
 */
package app.core2

import androidx.lifecycle.viewModelScope
import app.videoplayer.VideoContentDetailFragment
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivityNavigationListener
import selsano.view.core.MainActivity
import selsano.view.features.livestream.presentation.LivestreamFragment
import selsano.view.features.player.presentation.VideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.viewmodel.DatabaseViewModel
import result.ErrorResult
import result.Failure
import result.GeoLocation
import result.LocationSelected
import result.LocationState
import result.Success

/**
 * Coroutine body launched by the main screen, chosen by [index].
 */
class MainVideoPlayerCoroutine(
    private val activity: MainActivity,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val viewModel = activity.locationViewModel
                val locationHandler = MainEventHandler(activity, 3)
                // Launching on viewModelScope ties the lookup to the view model's lifetime instead
                // of the scope passed in, so it is cancelled only when that view model is cleared.
                viewModel.viewModelScope.launch {
                    locationHandler(viewModel.fetchLocation())
                }
            }
            1 -> {
                activity.navController.addOnDestinationChangedListener(NamazActivityNavigationListener(activity, 2))
            }
            else -> {
                val h0 = activity.supportFragmentManager.findFragmentByTag("video_player_fragment") as? VideoPlayerFragment
                if (h0 != null) {
                    val fragment =
                        h0.childFragmentManager.findFragmentByTag(
                            "content_fragment",
                        )
                    // Nothing runs unless the player is found by its tag and its content fragment
                    // still has a view, which is null once the fragment's view has been destroyed.
                    if (fragment != null && fragment.view != null) {
                        if (fragment is LivestreamFragment) {
                            // The flag is set before the reload is launched, so it is already true
                            // when loadLivestream runs.
                            fragment.skipNextUpdate = true
                            val livestreamViewModel = fragment.viewModel
                            livestreamViewModel.viewModelScope.launch {
                                livestreamViewModel.loadLivestream()
                            }
                        } else if (fragment is VideoContentDetailFragment) {
                            fragment.refreshButtonStates()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The device's country from the geolocation service (the view model's v_2 kind 7): a found
 * location, or the error the call ended in.
 */
suspend fun DatabaseViewModel.fetchLocation(): LocationState =
    when (val result = database.invoke(null, scope, false)) {
        is Success -> LocationSelected(result.data as GeoLocation?)
        is Failure -> ErrorResult(result.error)
        else -> ErrorResult(IllegalStateException("no location"))
    }
