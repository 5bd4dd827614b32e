/*
 * Routes a three-argument callback to one of two selection handlers, chosen by kind. Branch 0 puts
 * the chosen key on the drop-down's root text view, passes the pick to the stored callback, then
 * closes the popup. Any other kind filters the categories fragment, resets the sorting drop-down
 * to no selection and logs a screen view.
 */
package selsano.view.common.components.feature

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentGalvanixCategoriesBinding
import app.discover.SelectableListAdapter
import selsano.view.R
import selsano.view.features.dshortspage.presentation.categories.GalvaNixCategoriesFragment

/**
 * kind selects the handler. 0 handles a DropDownView pick, and any other value handles a category
 * pick in GalvaNixCategoriesFragment. owner and payload must match the chosen branch or the casts
 * throw.
 */
class CategorySelectionHandler(private val kind: Int, private val owner: Any?, private val payload: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val view = owner as DropDownView
            // Generic types are erased, so this cast only checks that payload is some Function3.
            val onItemSelected = payload as Function3<String?, String?, Int?, Unit>
            val key = p1 as String
            val value = p2 as String
            val position = p3 as Int
            (view.binding.rootView as AppCompatTextView).text = key
            onItemSelected(key, value, position)
            // If popupWindow is null, the dismiss is skipped, but the text and the callback have
            // already run.
            view.popupWindow?.dismiss()
            Unit
        }
        else -> {
            val fragment = owner as GalvaNixCategoriesFragment
            val binding = payload as FragmentGalvanixCategoriesBinding
            val name = p1 as String
            val categoryId = p2 as String
            val position = p3 as Int
            // The first entry stands for all categories
            val selectedId = if (position == 0) null else categoryId
            // The sort is cleared before filterByCategory runs, so that call sees no selected
            // sort.
            fragment.viewModel.selectedSort = null
            fragment.filterByCategory(selectedId)
            val dropDown = binding.ddvSorting
            // -1 marks that no entry is chosen, and the adapter update below copies this value.
            dropDown.selectedIndex = -1
            (dropDown.binding.rootView as AppCompatTextView).text =
                dropDown.context.getString(R.string.dropdown_sort_title)
            val listContainer = dropDown.popupContent
            if (listContainer != null) {
                val listView = listContainer.findViewById<RecyclerView>(R.id.listView)
                if (listView != null) {
                    val adapter = listView.adapter
                    if (adapter != null) {
                        val selectableAdapter = adapter as? SelectableListAdapter
                        if (selectableAdapter != null) {
                            // The old row is redrawn so its highlight clears. If the popup, the
                            // list or a SelectableListAdapter is missing, this step is skipped
                            // silently.
                            val previousPosition = selectableAdapter.selectedPosition
                            selectableAdapter.selectedPosition = dropDown.selectedIndex
                            selectableAdapter.notifyItemChanged(previousPosition)
                            selectableAdapter.notifyItemChanged(selectableAdapter.selectedPosition)
                        }
                    }
                }
            }
            // The screen title and path are both built from the category name that was picked.
            fragment.firebaseAnalyticsHelper.logScreenView(
                "D-Shorts $name Kategorisi",
                "/galvanix-" + com.bumptech.glide.c_2.r(name) + "-kategorisi"
            )
            Unit
        }
    }
}
