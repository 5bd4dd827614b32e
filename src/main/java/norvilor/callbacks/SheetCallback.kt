package norvilor.callbacks

import selsano.view.common.components.feature.ShortPlayerPageListView
import selsano.view.databinding.FragmentNorviLorBinding
import selsano.view.features.norvilor.presentation.NorviLorFragment

/**
 * The player page's no-argument callbacks, chosen by kind. Even kinds below 10 are a sheet's
 * dismissal (playback resumes), odd kinds a sheet's showing (playback pauses). Kind 10 lifts the
 * ad's swipe lock on the pager; kind 11 is the coin check: true while the user has watch rights
 * left.
 */
class SheetCallback(
    val fragment: NorviLorFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            10 -> {
                val binding = fragment.binding as FragmentNorviLorBinding?
                if (binding != null) {
                    ShortPlayerPageListView.setTouchInterceptEnabled(binding.mainRVPlayer.binding.pager, false)
                }
            }
            // The balance is the activity's watch-rights count; no rights means the ad is needed.
            11 -> return ((fragment.secondaryViewModelDelegate.value.rightsState.value as Int?) ?: 0) > 0
            else -> if (kind % 2 == 0) fragment.resumePlayer() else fragment.pausePlayer()
        }
        return Unit
    }
}
