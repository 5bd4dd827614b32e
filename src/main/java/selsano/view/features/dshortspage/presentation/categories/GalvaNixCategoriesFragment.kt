/*
 * Shows either the category list or one category's filtered page inside a child container, chosen
 * by the view model's selectedSortName. updateCategory and filterByCategory store the selection,
 * then showCategoryFragment swaps the child. A null name gives the list, whose see-all taps feed
 * back into updateCategory. Any other name gives a CategoryFragment built from the stored name and
 * title. After each swap the constructor's onContentChanged callback runs, and because the
 * selection lives in the view model it is reapplied when onViewCreated runs.
 */
package selsano.view.features.dshortspage.presentation.categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.room.v_2
import app.core2.BaseFragment2
import app.feed3.CategoryFragment
import app.feed3.FilteredCategoryPageFragmentData
import app.feed3.SortOptionsViewModel
import app.feed2.ContentFragmentData
import app.feed2.ContentType
import app.feed2.HomeFragment2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentGalvanixCategoriesBinding
import app.feed3.GalvanixCategoriesInflater
import app.model2.DynamicFilterType
import selsano.view.common.components.feature.HorizontalItemListViewData
import javax.inject.Inject
import selsano.view.R

/**
 * The callback defaults to a no-op; it is called once per child swap, right after the transaction
 * is queued.
 */
@AndroidEntryPoint
class GalvaNixCategoriesFragment(
    private val onContentChanged: () -> Unit = {}
) : BaseFragment2<FragmentGalvanixCategoriesBinding>(GalvanixCategoriesInflater),
    View.OnClickListener {

    // Holds selectedSortName (the category name, null for the list) and selectedTitle, the state
    // every swap reads.
    private val screenViewModel: SortOptionsViewModel by viewModels()
    override fun getViewModel(): SortOptionsViewModel = screenViewModel

    @Inject
    lateinit var firebaseAnalyticsHelper: v_2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Its base injects nothing: the activity's analytics singleton is handed on.
        if (!::firebaseAnalyticsHelper.isInitialized) firebaseAnalyticsHelper = requireMainActivity().firebaseAnalyticsHelper
        showCategoryFragment()
        firebaseAnalyticsHelper.logScreenView("D-Shorts Kategoriler", "/galvanix-kategoriler")
    }

    override fun onClick(v: View?) {
    }

    fun showCategoryFragment() {
        // Without a view there is no container to fill, so nothing is swapped and onContentChanged
        // is not called.
        val binding = binding ?: return
        val currentCategoryName = viewModel.selectedSortName
        // A null name is templated as text, so the list's tag is "tag_content_fragment_null",
        // while a category "X" gets "tag_content_fragment_X".
        val tag = "tag_content_fragment_${currentCategoryName}"
        val content = if (currentCategoryName == null) {
            binding.frm.visibility = View.GONE
            // Only the list is looked up by tag and reused; a category page is built anew on every
            // call.
            childFragmentManager.findFragmentByTag(tag) as? HomeFragment2
                ?: HomeFragment2().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "data",
                            ContentFragmentData(ContentType.GALVANIX_CATEGORIES, null)
                        )
                    }
                    primaryCallback = { Unit }
                    // A category row's see-all opens that category's filtered page (a missing
                    // title is passed as an empty string rather than null).
                    secondaryCallback = { row ->
                        updateCategory((row as HorizontalItemListViewData<*>).title ?: "")
                    }
                }
        } else {
            binding.frm.visibility = View.VISIBLE
            val currentCategory = viewModel.selectedTitle
            CategoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "data",
                        FilteredCategoryPageFragmentData(
                            DynamicFilterType.GALVANIX_CATEGORY,
                            "",
                            currentCategoryName,
                            currentCategory,
                        )
                    )
                }
            }
        }
        // allowStateLoss lets the swap run even after state is saved, and each swap adds one
        // back-stack entry.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.fragmentCategoryContainer, content, tag)
            addToBackStack(null)
            setReorderingAllowed(true)
        }
        onContentChanged()
    }

    /**
     * A category picked in the genre drop-down (CategorySelectionHandler): its page, or the
     * category list for null (the all-categories entry).
     */
    fun filterByCategory(categoryId: String?) {
        updateCategory(categoryId)
    }

    fun updateCategory(currentCategoryName: String?) {
        // Stored before the binding check so the choice is kept even with no view, ready for the
        // next showCategoryFragment call.
        viewModel.selectedSortName = currentCategoryName
        val binding = binding ?: return
        val container = binding.frm
        if (viewModel.selectedSortName.isNullOrEmpty()) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
        }
        showCategoryFragment()

    }
}
