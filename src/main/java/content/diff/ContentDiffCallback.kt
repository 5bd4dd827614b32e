/*
 * DiffUtil callback that matches list items by id and treats them as unchanged only when they are
 * fully equal.
 */
package content.diff

import androidx.recyclerview.widget.DiffUtil
import selsano.view.common.components.feature.Identifiable

object ContentDiffCallback : DiffUtil.ItemCallback<Identifiable>() {

    /** The name the Java list adapters read. */
    @JvmField
    val instance: ContentDiffCallback = this

    override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean {
        return oldItem == newItem
    }

    /**
     * Items with the same id but unequal contents are treated as changed rather than removed and
     * inserted.
     */
    override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean {
        return oldItem.id == newItem.id
    }
}
