/*
 * Supplies DiffUtil with identity, content and payload checks for several list models, picking the
 * model by the integer fixed at construction. DiffUtil first calls areItemsTheSame to pair old and
 * new entries, then areContentsTheSame on each pair, and calls getChangePayload only for pairs
 * that match by identity but differ in content. Values 0 to 6 each map to one model family, and
 * any other value falls through to ShortPlayerPageViewData. Most branches cast without checking,
 * so a list holding a different model than its type expects throws ClassCastException.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

import app.photogallery.AdItem
import photogallery.PhotoGalleryItem
import photogallery.PhotoItem

import app.ui.model.NotificationsAdapterUiModel

import app.model2.ResultUiModel

import selsano.view.common.components.feature.ShortExplorePageViewData
import selsano.view.common.components.feature.ShortPageViewData
import selsano.view.common.components.feature.ShortPlayerPageViewData

import actionstate.ActionStateError
import actionstate.AddedState
import actionstate.LoginState

/**
 * Shared item callback; [type] selects which item model is being compared.
 */
class ContentDiffCallback(@JvmField val type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        // Identity is usually an id field. Branches 1 and 5 accept two subtypes and return false
        // when old and new are different subtypes, so a swap between them is seen as a removal
        // plus an insertion.
        return when (type) {
            0 -> (oldItem as ShortExplorePageViewData).id == (newItem as ShortExplorePageViewData).id
            1 -> {
                when {
                    oldItem is AddedState
                            && newItem is AddedState -> {
                        oldItem.viewReference.index == newItem.viewReference.index
                    }
                    oldItem is LoginState
                            && newItem is LoginState -> {
                        oldItem.viewReference.index == newItem.viewReference.index
                    }
                    else -> {
                        false
                    }
                }
            }
            2 -> (oldItem as ShortPageViewData).id == (newItem as ShortPageViewData).id
            3 -> (oldItem as ResultUiModel).id == (newItem as ResultUiModel).id
            4 -> (oldItem as NotificationsAdapterUiModel).id == (newItem as NotificationsAdapterUiModel).id
            5 -> when {
                oldItem is PhotoItem && newItem is PhotoItem -> {
                    oldItem.photo.id == newItem.photo.id
                }

                oldItem is AdItem && newItem is AdItem -> {
                    oldItem.adData.id == newItem.adData.id
                }

                else -> false
            }
            // Strings have no separate id, so identity and content both use plain equality.
            6 -> oldItem as String == newItem as String
            else -> (oldItem as ShortPlayerPageViewData).id == (newItem as ShortPlayerPageViewData).id
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        // Most branches rely on the model's equals. Type 3 compares only id, both dates and title,
        // so a change to any other ResultUiModel field does not cause a rebind.
        return when (type) {
            0 -> oldItem as ShortExplorePageViewData == (newItem as ShortExplorePageViewData)
            1 -> oldItem as ActionStateError == (newItem as ActionStateError)
            2 -> oldItem as ShortPageViewData == (newItem as ShortPageViewData)
            3 -> {
                val old = oldItem as ResultUiModel
                val new = newItem as ResultUiModel
                old.id == new.id && old.modifiedDate == new.modifiedDate && old.createdDate == new.createdDate && old.title == new.title
            }

            4 -> oldItem as NotificationsAdapterUiModel == (newItem as NotificationsAdapterUiModel)
            5 -> oldItem as PhotoGalleryItem == (newItem as PhotoGalleryItem)
            6 -> oldItem as String == newItem as String
            else -> oldItem as ShortPlayerPageViewData == (newItem as ShortPlayerPageViewData)
        }
    }

    override fun getChangePayload(
        oldItem: Any,
        newItem: Any
    ): Any? {
        // Only type 3 yields a payload. With equal ids, a differing modifiedDate or createdDate
        // gives "sort_change", while a change in title alone gives null, and the adapter then does
        // a full rebind. Other types use the default, which returns null.
        return when (type) {
            3 -> {
                val old = oldItem as ResultUiModel
                val new = newItem as ResultUiModel

                if (old.id == new.id &&
                    (old.modifiedDate != new.modifiedDate || old.createdDate != new.createdDate))
                    "sort_change"
                else null
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
