/*
 * Routes one argument to the applications fragment according to kind: 0 treats it as a UI state, 1
 * as a grid item, and every other value as a slider item. A state whose page is INITIAL starts the
 * view model's load coroutine. A received response either fills the grid and slider on the view's
 * lifecycle scope or hands its error to the fragment, and a loading response is ignored. Both
 * click paths log the click to analytics, then pass an ApplicationItemViewData with the same
 * navigation action id to the fragment's action manager.
 */
package app.applications.bridge

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.shorts.model.ErrorState
import app.shorts.model.LoadingState
import app.shorts.model.Success as SuccessState
import selsano.view.R
import selsano.view.common.components.feature.ApplicationItemSliderViewData
import selsano.view.common.components.feature.ApplicationItemViewData
import selsano.view.features.applications.presentation.ApplicationsFragment
import selsano.view.features.applications.presentation.ApplicationsFragment.Companion.showApplicationsGrid
import selsano.view.features.applications.presentation.ApplicationsFragment.Companion.showApplicationsSlider
import selsano.view.features.applications.presentation.ApplicationsLoadCoroutine
import selsano.view.features.applications.presentation.ApplicationsUiState
import selsano.view.features.applications.presentation.ApplicationsViewModel.ListState as PageState
import kotlinx.coroutines.launch

// kind selects which of the fragment's callbacks this instance serves
class ApplicationsActionHandler(
    val fragment: ApplicationsFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 receives anything other than an
                // ApplicationsUiState.
                val s = p1 as ApplicationsUiState

                when (s.pageState) {
                    PageState.INITIAL -> {
                        val vm = fragment.getViewModel()
                        val scope = vm.viewModelScope
                        // viewModelScope is cancelled only when the view model is cleared, so this
                        // load is not tied to the fragment's view.
                        scope.launch(block = ApplicationsLoadCoroutine(vm, null))
                    }
                    PageState.GET_APPLICATIONS_RESPONSE_RECEIVED -> {
                        val ss = s.applicationsApiState
                        // A loading response falls through with no action; only a success or an
                        // error changes the screen.
                        if (ss != LoadingState) {
                            if (ss is SuccessState) {
                                val application = ss.uiModel
                                val scope = fragment.viewLifecycleOwner.lifecycleScope
                                // The view lifecycle owner's scope cancels this update if the
                                // fragment's view is destroyed before it runs.
                                scope.launch {
                                    // A null page leaves both lists empty.
                                    if (application != null) {
                                        fragment.showApplicationsGrid(application)
                                        fragment.showApplicationsSlider(application)
                                    }
                                }
                            } else if (ss is ErrorState) {
                                fragment.handleEvent(ss.error)
                            } else {
                                // Any response type other than loading, success or error ends in
                                // this throw.
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    else -> {
                        // Any page state other than INITIAL and GET_APPLICATIONS_RESPONSE_RECEIVED
                        // throws, so each new state needs its own branch above.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            1 -> {
                val item = p1 as ApplicationItemViewData
                val ixName = item.name
                // For a grid click, the item's name is the analytics label.
                fragment.firebaseAnalyticsHelper.logClickEvent(ixName)
                fragment.applicationActionManager.handleApplicationAction(
                    item,
                    R.id.action_applicationsFragment_to_inAppViewFragment
                )
            }
            else -> {
                // The cast throws if a kind other than 0 or 1 receives anything but an
                // ApplicationItemSliderViewData; for slider clicks the title, not ixName, is the
                // analytics label.
                val s = p1 as ApplicationItemSliderViewData
                val title = s.title
                fragment.firebaseAnalyticsHelper.logClickEvent(title)
                val action = s.viewType
                val ix = s.ixName
                val url = s.url
                val bg = s.backgroundImageUrl
                // Builds a grid-style item from the slider's fields so that both lists share one
                // action path. The arguments are positional, two of them empty strings, so their
                // order must match the constructor's parameters.
                val item = ApplicationItemViewData(
                    "",
                    bg,
                    action,
                    "",
                    url,
                    ix
                )
                fragment.applicationActionManager.handleApplicationAction(
                    item,
                    R.id.action_applicationsFragment_to_inAppViewFragment
                )
            }
        }
    }
}
