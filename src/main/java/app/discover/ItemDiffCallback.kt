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
                // Identity is the content id alone, so two DiscoverItems sharing an id count as
                // one entity and are animated as a change, not a replacement.
                oldItem.data.id == newItem.data.id
            }
            oldItem is HeaderItem && newItem is HeaderItem -> {
                oldItem.data.title == newItem.data.title
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Check if item content has changed
        return oldItem == newItem
    }
}
