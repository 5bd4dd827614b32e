package app.galvanix.explore

import app.fragment.base.HiltBaseFragment
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import selsano.view.features.norvilor.presentation.NorviLorFragment

/**
 * Kind 0 requires a GalvaNixExploreFragment, any other kind a NorviLorFragment; p1 must be an
 * Int, and duration is sent as a Float. A null helper sends nothing.
 */
class AnalyticsClickHandler(
  private val fragment: HiltBaseFragment<*>,
  private val position: Int,
  private val duration: Int,
  private val contentId: String,
  private val contentTitle: String,
  private val kind: Int
) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val exploreFragment = fragment as GalvaNixExploreFragment
        val state = p1 as Int
        exploreFragment.firebaseAnalyticsHelper
            ?.logVideoStatus(state, duration.toFloat(), position.toFloat(), contentId, contentTitle)
      }

      else -> {
        val playerFragment = fragment as NorviLorFragment
        val state = p1 as Int
        playerFragment.firebaseAnalyticsHelper
            ?.logVideoStatus(state, duration.toFloat(), position.toFloat(), contentId, contentTitle)
      }
    }
  }
}
