package app.discover

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil Callback for comparing list items.
 */
object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Check if items represent the same entity
        return when {
            oldItem is DiscoverItem && newItem is DiscoverItem -> {
                // Identity is contentType alone, so two DiscoverItems sharing a contentType count
                // as one entity and are animated as a change, not a replacement.
                oldItem.data.contentType == newItem.data.contentType
            }
            oldItem is HeaderItem && newItem is HeaderItem -> {
                oldItem.data.name == newItem.data.name
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Check if item content has changed
        return oldItem == newItem
    }
}
