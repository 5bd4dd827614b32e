/*
 * Hosts the full-screen shorts pager. It reads its arguments into the view model and collects
 * uiState through a ViewStateHandler. On request it fills the pager from the view model's content
 * state and scrolls to the tapped position. While the view exists it sets FLAG_SECURE on the
 * window. On resume, pause and stop it hides or shows the system bars and resumes or stops the
 * current player. Because onCreate runs before onViewCreated, args is already set when
 * onViewCreated copies its source page into currentPage, which both fetchers read.
 */
package selsano.view.features.galvanix.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.content.ListType
import app.sections.ListFilter
import selsano.view.databinding.FragmentGalvaNixBinding
import app.videoplayer.CoroutineUtils
import app.fragment.base.HiltBaseFragment
import android.view.WindowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.IdleState
import app.model2.LoadErrorState
import app.model2.UiSuccess
import app.shorts.GalvaNixFragmentData
import selsano.view.common.components.feature.ShortPageScrollRunnable
import selsano.view.features.discover.presentation.ViewStateHandler
import unnamed.ShortPageAdapter

class GalvaNixFragment : HiltBaseFragment<FragmentGalvaNixBinding>(14) {

    private val screenViewModel: ShortsViewModel by viewModels()
    override fun getViewModel(): ShortsViewModel = screenViewModel
    /**
     * Set from the "data" argument in onCreate. It stays null when there are no arguments or the
     * parcel is not GalvaNixFragmentData.
     */
    var args: GalvaNixFragmentData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            args = it.getParcelable<Parcelable>("data") as? GalvaNixFragmentData
            // Without a publishType the list falls back to LATEST, which ContentDetailFetcher
            // sends as publishType.
            viewModel.sortMode = args?.publishType ?: ListType.LATEST
        }
    }

    override fun onDestroyView() {
        // The video is released and the secure flag cleared before the base class tears down the
        // view.
        binding?.pager?.pageHolder?.releaseVideo()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroyView()
    }

    /**
     * Both branches pass the FOLLOWS_GALVANIX filter and this screen's name, and the caller stays
     * suspended until the view model call on Dispatchers.Default returns.
     */
    internal suspend fun changeUserContent(contentId: String, isAdded: Boolean) {
        with(viewModel) {
            withContext(Dispatchers.Default) {
                // Following adds the short to the user's list; unfollowing removes it.
                if (isAdded) updateStatus(ListFilter.FOLLOWS_GALVANIX, contentId, screenName)
                else fetchAndUpdate(ListFilter.FOLLOWS_GALVANIX, contentId, screenName)
            }
        }
    }

    /**
     * A UiSuccess starts ContentDetailFetcher in the view's lifecycle scope, so that fetch is
     * cancelled when the view is destroyed. IdleState does nothing.
     */
    fun handleEvent(event: CoroutineUtils) {
        when (event) {
            is IdleState -> Unit
            is UiSuccess -> { viewLifecycleOwner.lifecycleScope.launch { ContentDetailFetcher(viewModel).fetch() } }
            is LoadErrorState -> handleEvent(event.error)
        }
    }

    override fun onResume() {
        super.onResume()
        // Light status-bar icons are turned off here and turned back on in onStop, when the system
        // bars are shown again.
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = false
        // Immersive playback: hide status and navigation bars, reveal them temporarily on swipe
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).apply { hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()); systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE }

        // The current page's player shows its controls and resumes here; onPause stops it.
        binding?.pager?.pageHolder?.pageView?.player?.showControls()
        binding?.pager?.pageHolder?.pageView?.player?.resume()
    }

    override fun onPause() {
        super.onPause()
        binding?.pager?.pageHolder?.pageView?.player?.stop()
    }

    override fun onStop() {
        super.onStop()
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = true
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fetchers and the follow calls send this class's simple name as screenName.
        viewModel.screenName = this::class.java.simpleName
        // Both fetchers use currentPage's url as the page id.
        viewModel.currentPage = args?.sourcePage

        collectInViewLifecycle(viewModel.uiState, ViewStateHandler(this, 10))
        binding?.backButton?.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The toolbar button goes through the same dispatcher, so both back paths pop this
        // fragment off the parent back stack. The callback is bound to the view lifecycle and is
        // removed with the view.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Shorts are kept out of screenshots while this view exists.
        activity?.window?.let { window -> window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }

    /**
     * Hands the view model's short pages to the pager (its adapter is made once), then moves to the
     * page that was tapped. At the end of a short the pager moves on to the next one.
     */
    fun showShortDetail() {
        val listView = binding?.pager ?: return
        val data = viewModel.getContentState()
        if (listView.pageAdapter == null) {
            listView.pageAdapter = ShortPageAdapter(data.onItemClick) {
                val pager = listView.binding.pager
                // Auto-advance stops at the last page. With 5 items, currentItem 3 moves to 4, but
                // 4 stays because 4 is not below 4.
                if (pager.currentItem < data.items.size - 1) pager.setCurrentItem(pager.currentItem + 1, true)
            }
            listView.binding.pager.adapter = listView.pageAdapter
        }
        // A copy of the items is submitted, so later additions by the fetchers leave it unchanged.
        // Once the list is applied, the pager scrolls to the source page's currentPosition, or to
        // 0 without one.
        listView.pageAdapter.submitList(ArrayList(data.items)) { listView.binding.pager.post(ShortPageScrollRunnable(listView, args?.sourcePage?.currentPosition ?: 0, 0)) }
    }
}
