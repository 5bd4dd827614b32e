/*
 * Shows a category's contents as a two-column grid of short cards and loads more when the user
 * reaches the bottom. In onCreate the fragment copies the filter from its "data" argument into a
 * FeedViewModel kept in the fragment's own store. In onViewCreated it builds the adapter and grid,
 * then starts collecting the view model's pagingFlow. Each emitted page state goes to
 * ScreenActionHandler kind 0, which loads or refreshes content and hands successful results to the
 * adapter field. Card clicks go to kind 1, which opens the player.
 */
package app.feed3

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.applications.bridge.ViewModelFactoryProvider
import app.binding.FragmentFilteredCategoryPageBinding
import content.diff.HomeCallbacks
import app.feed.FeedAdapter
import app.fragment.base.HiltBaseFragment
import androidx.lifecycle.ViewModelLazy as LazyViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding

class CategoryFragment : HiltBaseFragment<ViewBinding>(21) {
    /**
     * Set in onViewCreated and read by ScreenActionHandler when a page of content arrives; it
     * stays null until a view has been created.
     */
    var adapter: FeedAdapter? = null

    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = run {
        val ownerProducer = ProviderFunction(this, 0)
        val owner = lazy(LazyThreadSafetyMode.NONE, ProviderFunction(ownerProducer, 1)) as Lazy<ViewModelStoreOwner>
        val viewModelClass = FeedViewModel::class
        val storeProducer = ViewModelOwnerSupplier(owner, 0)
        val extrasProducer = ViewModelOwnerSupplier(owner, 1)
        val factoryProducer = ViewModelFactoryProvider(this, owner, 2)
        LazyViewModel(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)
    }

    override fun getViewModel(): FeedViewModel {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        if (args != null) {
            // A missing argument, or a parcelable of another type, leaves the view model's filter
            // fields unchanged.
            val data = args.getParcelable<Parcelable>("data") as? FilteredCategoryPageFragmentData
            if (data != null) {
                getViewModel().contentId = data.dataSourceId
                val viewModel = getViewModel()
                viewModel.category = data.dynamicFilterType
                getViewModel().orderType = data.orderType
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().screenName = CategoryFragment::class.java.simpleName
        val pageBinding = this.binding as FragmentFilteredCategoryPageBinding?
        if (pageBinding != null) {
            pageBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the grid can no longer scroll down
                    if (!recyclerView.canScrollVertically(1)) {
                        getViewModel().loadContent()
                    }
                }
            })
        }
        val contentBinding = this.binding as FragmentFilteredCategoryPageBinding?
        if (contentBinding != null) {
            val context = this.requireContext()
            val onGalvaNixContinueWatchingItemClick = ScreenActionHandler(this, 1)
            // Only the last callback (GalvaNix continue-watching item) is set; mask bits 0 to 18 take the
            // defaults.
            val itemCallbacks = HomeCallbacks(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                onGalvaNixContinueWatchingItemClick, 0x7FFFF
            )
            // The adapter starts with no items; cards are appended later through submitContent.
            val feedAdapter = FeedAdapter(context, ArrayList<Any>(emptyList()), itemCallbacks)
            adapter = feedAdapter
            val rvContent = contentBinding.rvContent
            rvContent.adapter = feedAdapter
            val layoutParams = rvContent.layoutParams
            // The list fills the parent's width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            rvContent.layoutParams = layoutParams
            val columns = 2
            rvContent.layoutManager = GridLayoutManager(rvContent.context, columns)
            // Drop decorations left over from a previous view before adding the spacing
            while (rvContent.itemDecorationCount > 0) {
                rvContent.removeItemDecorationAt(0)
            }
            rvContent.addItemDecoration(GridSpacingDecoration(rvContent.context))
        }
        // The kind-0 handler casts every value it receives to PageState.
        collectInViewLifecycle(getViewModel().pagingFlow, ScreenActionHandler(this, 0))
    }
}
