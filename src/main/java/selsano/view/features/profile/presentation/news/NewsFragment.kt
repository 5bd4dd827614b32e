/*
 * Lists news entries and opens a tapped one in the detail screen. onViewCreated attaches the
 * adapter, wires the back button, observes NewsViewModel's state and requests an interstitial ad.
 * On an INITIAL event the state goes to ViewStateHandler. Whenever the list API state is a
 * WrapperSuccess, the model is turned into NewsListItem rows and submitted to the adapter.
 */
package selsano.view.features.profile.presentation.news

import adapter.NewsAdapter
import ads.AdCategory
import ads.AdPlacement
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import selsano.view.R
import selsano.view.common.components.feature.ImageWithInfoViewData
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.databinding.FragmentNewsBinding
import selsano.view.utils.extensions.loadInterstitialAd
import app.ui.model.WrapperSuccess
import app.ui.events.ContentListLoader
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import newsfeed.NewsListItem
import app.ui.events.NewsBindingInflater
import app.fragment.base.HiltBaseFragment
import selsano.view.features.discover.presentation.ViewStateHandler

@AndroidEntryPoint
class NewsFragment : HiltBaseFragment<FragmentNewsBinding>(13) {

    private val viewModel: NewsViewModel by viewModels()

    /**
     * Being lazy, one adapter instance lives as long as the fragment and is reattached to each new
     * RecyclerView when the view is recreated.
     */
    private val adapter by lazy {
        NewsAdapter(::onNewsItemClick)
    }

    /** Opens the tapped entry's content in the news detail screen (argument "url"). */
    fun onNewsItemClick(item: ImageWithInfoViewData) {
        // item.data must be Parcelable or null; any other type makes the cast throw.
        findNavController().navigate(R.id.newsDetailFragment, bundleOf("url" to item.data as Parcelable?))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.adapter = adapter
        binding?.backButton?.setOnClickListener {
            findNavController().navigateUp()
        }

        collectInViewLifecycle(viewModel.stateAdapter) { state ->
            // INITIAL: the list is asked for (ViewStateHandler kind 6, NewsFragment's state observer).
            if ((state as PageState).event == NewsViewModel.NewsState.INITIAL) ViewStateHandler(this, 6).invoke(state)
            val apiState = (state as PageState).getProfileListApiState
            if (apiState is WrapperSuccess) {
                // The load runs in the view lifecycle scope, so it is cancelled along with the
                // view; each successful emission starts its own load and submitList.
                viewLifecycleOwner.lifecycleScope.launch {
                    adapter.submitList(ContentListLoader.NEWS.load(apiState.uiModel) as List<NewsListItem>)
                }
            }
        }

        // An ad is requested on every onViewCreated, using the interstitial unit from AdPlacement
        // and one custom key-value pair passed as hash.
        requireActivity().loadInterstitialAd(adUnitId = AdPlacement.adUnit(AdPlacement.INTERSTITIAL, AdCategory.OTHER).adUnitId, hash = mapOf(
            "selsano_kategori" to "haber_listesi"
        ))

    }

    override fun getViewModel(): ViewModel = viewModel

}
