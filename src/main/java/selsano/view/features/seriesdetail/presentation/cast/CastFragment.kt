/*
 * Shows the cast of a series as a three-column grid, where tapping an entry opens that entry's
 * series detail screen. onCreate reads the parcelable "data" argument and hands the publish type
 * and show URL to the view model. It then starts the load only when savedInstanceState is null.
 * onViewCreated sets the title, routes both the close button and system back to popping the back
 * stack, and collects the page state. A success builds the adapter and grid; an error or null
 * state shows the host activity's retry view, whose action loads again.
 */
package selsano.view.features.seriesdetail.presentation.cast

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import cast.CastFragmentData
import app.content.ListType
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentCastBinding
import app.fragment.base.HiltBaseFragment
import selsano.view.core.MainActivity
import selsano.view.R
import app.series.SeriesDetailFragmentData
import selsano.view.utils.extensions.findNavController
import selsano.view.features.seriesdetail.presentation.SeriesDetailRVAdapter
import model.ContentUiModel
import app.model2.NetworkErrorState
import app.model2.UiSuccess

@AndroidEntryPoint
class CastFragment : HiltBaseFragment<FragmentCastBinding>(4) {
    private val vm by viewModels<SeriesCastViewModel>()

    private var detailData: CastFragmentData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or another parcelable type leaves detailData null, so the publish type
            // falls back to ARCHIVE and the show URL to an empty string. With no arguments at all
            // this block is skipped and contentStatus keeps the view model's own value.
            detailData = it.getParcelable<Parcelable>("data") as? CastFragmentData
            vm.contentStatus = detailData?.publishType ?: ListType.ARCHIVE
        }
        vm.showUrl = detailData?.showUrl.orEmpty()
        // A restored fragment skips this call, so recreation does not fire a second request.
        if (savedInstanceState == null) vm.loadData()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            tvTitle.text = detailData?.title.orEmpty()
            watchExitApp.setOnClickListener {
                exitApp()
            }
        }
        // Collect the page state.
        collectInViewLifecycle(vm.uiStateFlow) { uiState ->
            onCollectUiState(uiState as PageState)
        }

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitApp()
            }
        }
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and later back presses go to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

    }

    private fun onCollectUiState(uiState: PageState) {
        when (uiState.pageState) {
            SeriesCastViewModel.SeriesCastState.CAST_DATA_RECEIVED -> {
                // castApiState is typed Any, so these branches test the runtime class. Any other
                // state, such as an initial one, falls into the empty else branch and changes
                // nothing.
                when (uiState.castApiState) {
                    is UiSuccess -> {
                        hideLoadingView()
                        val contentListResponse =
                            (uiState.castApiState as UiSuccess)
                        // Each success builds a new adapter from that response's contents and
                        // replaces the one already set, rather than appending to it.
                        val adapter =
                            SeriesDetailRVAdapter(
                                contentList =
                                    (contentListResponse.data as ContentUiModel?)?.contents,
                                isHorizontal = false,
                                initClickListener = {
                                    navigateTo(
                                        R.id.seriesDetailFragment,
                                        Bundle().apply {
                                            putParcelable(
                                                "data",
                                                SeriesDetailFragmentData(
                                                    url = it.url.toString(),
                                                    fromVideoPlayerScreen = false
                                                )
                                            )
                                        }
                                    )
                                },

                                )
                        // Vertical scrolling is switched off in the layout manager, so the
                        // recycler view itself never scrolls its three columns.
                        val gridLayoutManager =
                            object : GridLayoutManager(requireContext(), 3) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                        binding?.recyclerview?.apply {
                            layoutManager = gridLayoutManager
                            this.adapter = adapter
                        }
                        // When the model or its nextPage is null, an empty string is passed
                        // instead.
                        vm.loadNextPage((contentListResponse.data as ContentUiModel?)?.nextPage.orEmpty())

                    }

                    is NetworkErrorState -> {
                        stopScrolling()
                        hideLoadingView()
                        castErrorState()
                    }

                    null -> {
                        stopScrolling()
                        hideLoadingView()
                        castErrorState()
                    }

                    else -> {

                    }
                }

                }
            // The other page states leave the screen as it is.
            else -> Unit
        }
    }

    private fun castErrorState() {
        // The retry view is shown from a runnable posted to the root view, so it runs after the
        // current pass. Its action calls loadData, which starts the same cycle again.
        binding?.movieDetailFragment?.post {
            requireContext()
            (activity as MainActivity).showRetryView(title = getString(R.string.default_error_message)) {
                vm.loadData()
            }
        }
    }

    override fun getViewModel(): ViewModel = vm

    private fun exitApp() {
        findNavController().popBackStack()
    }

    private fun navigateTo(destinationId: Int, args: Bundle) {
        findNavController().navigate(destinationId, args)
    }

    private fun hideLoadingView() {
        getStore().hide()
    }

    private fun stopScrolling() {
        binding?.recyclerview?.stopScroll()
    }
}
