/*
 * Hilt-injected fragment for the applications screen. On view creation it gives the action manager
 * the nav controller, routes ApplicationsViewModel.uiState into an ApplicationsActionHandler and
 * may register a back-press handler. The two companion extensions map an ApplicationsRequest into
 * view data on Dispatchers.Default. Back on the caller's context, they bind it either to a
 * four-column grid RecyclerView or to a ViewPager2 slider with a dots indicator. Both read
 * binding, so they bind nothing once the view is gone.
 */
package selsano.view.features.applications.presentation

import apps.ApplicationListAdapter as ApplicationsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.v_2
import androidx.viewpager2.widget.ViewPager2
import app.applications.bridge.ApplicationsActionHandler as ActionHandler
import app.fragment.base.HiltBaseFragment
import app.home.ui.BackPressedHandler
import com.google.android.material.datepicker.e_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.databinding.FragmentApplicationsBinding
import masterpage.view.SpacingItemDecoration
import javax.inject.Inject
import selsano.view.common.components.feature.MenuView
import selsano.view.features.applications.presentation.util.ApplicationActionManager
import selsano.view.utils.extensions.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.shorts.model.ApplicationsRequest
import app.applications.bridge.FeatureListMapper
import selsano.view.common.components.feature.ApplicationsSliderViewData
import selsano.view.common.components.feature.ApplicationsViewData
import app.core2.Destination

@AndroidEntryPoint
class ApplicationsFragment : HiltBaseFragment<FragmentApplicationsBinding>(20) {

    /**
     * Scoped to this fragment by the viewModels delegate, so it survives configuration changes;
     * getViewModel returns this same instance.
     */
    private val applicationsViewModel: ApplicationsViewModel by viewModels()

    @Inject
    lateinit var applicationActionManager: ApplicationActionManager

    /**
     * Used only in onResume to log the APPS screen view.
     */
    @Inject
    lateinit var firebaseAnalyticsHelper: v_2

    override fun getViewModel(): ApplicationsViewModel {
        return applicationsViewModel
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first creation, so coming back from another screen
        // logs the view again.
        firebaseAnalyticsHelper.logScreenView(Destination.APPS.value, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, ahead of the uiState collection, so the manager holds the
        // current view's nav controller before any state is handled.
        applicationActionManager.setNavController(findNavController())
        // uiState is handed to ActionHandler(this, 0) through collectInViewLifecycle; the
        // companion extensions below build their own handlers with 1 and 2.
        collectInViewLifecycle(applicationsViewModel.uiState, ActionHandler(this, 0))
        // Visibility is checked once, at view creation; later changes to the menu view neither add
        // nor remove the callback.
        val menuContainerView = requireMainActivity().binding.menuView as MenuView
        if (menuContainerView.visibility == View.VISIBLE) {
            // Bound to viewLifecycleOwner, so the dispatcher drops the callback when this view is
            // destroyed and a recreated view registers a fresh one.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressedHandler(this, 10)
            )
        }
    }

    companion object {
        @JvmStatic
        suspend fun ApplicationsFragment.showApplicationsGrid(applications: ApplicationsRequest) {
            // Mapping runs off the main thread; the nullable cast means a null map result skips
            // binding, while a non-null result of another type throws ClassCastException.
            val mappedViewData =
                withContext(Dispatchers.Default) { FeatureListMapper(0, applications).map() as ApplicationsViewData? }
            mappedViewData?.let { viewData ->
                val binding = binding ?: return
                val actionHandler = ActionHandler(this, 1)
                val recyclerView = binding.applicationsView.binding.rootView as RecyclerView
                // Four columns; the layout manager and adapter are replaced on each call.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
                recyclerView.adapter = ApplicationsAdapter(viewData.items, actionHandler, 4)
                val spacing = e_2.y(recyclerView.context, 12).toInt()
                // Decorations accumulate, unlike the layout manager and adapter, so each call adds
                // one more spacing decoration.
                recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
            }
        }

        @JvmStatic
        suspend fun ApplicationsFragment.showApplicationsSlider(applications: ApplicationsRequest) {
            // Same pattern as the grid, with FeatureListMapper(1, ...) cast to
            // ApplicationsSliderViewData.
            val mappedViewData =
                withContext(Dispatchers.Default) { FeatureListMapper(1, applications).map() as ApplicationsSliderViewData? }
            mappedViewData?.let { viewData ->
                val binding = binding ?: return
                val actionHandler = ActionHandler(this, 2)
                val recyclerAdapter = ApplicationsAdapter(viewData.items, actionHandler, 3)
                val sliderBinding = binding.applicationsSliderView.binding
                val viewPager = sliderBinding.secondView as ViewPager2
                // Has to come before the attachTo call below.
                viewPager.adapter = recyclerAdapter
                // Fails with an IllegalStateException when the pager has no adapter
                (sliderBinding.firstView as DotsIndicator).attachTo(viewPager)
                viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }
        }
    }
}
