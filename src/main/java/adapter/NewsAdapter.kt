/*
 * Shows a list that mixes news entries and ad entries, choosing each row's view type from the
 * item's class. Type 1 rows are AdViews built in code and bound with the ad's data. Type 0 rows
 * inflate item_view_image_with_info and are cast to ImageWithInfoView on bind, so that layout's
 * root must be that view. Diff treats two news items as the same row when their view data ids
 * match, and any other pair only when they are equal.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.photogallery.AdViewHolder
import newsfeed.NewsAdItem
import newsfeed.NewsItem
import newsfeed.NewsListItem
import selsano.view.R
import selsano.view.common.components.feature.AdView
import selsano.view.common.components.feature.ImageWithInfoView
import selsano.view.common.components.feature.ImageWithInfoViewData

/**
 * Rows of the news list: a news entry is an ImageWithInfoView whose click goes to onItemClick; an
 * ad entry is an AdView.
 */
class NewsAdapter(private val onItemClick: (ImageWithInfoViewData) -> Unit) : ListAdapter<NewsListItem, RecyclerView.ViewHolder>(Diff) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = if (getItem(position) is NewsAdItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) AdViewHolder(AdView(parent.context, null))
        else RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_image_with_info, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is NewsAdItem -> (holder as AdViewHolder).adView.setData(item.ad)
            is NewsItem -> {
                // The click handler is written onto the item's view data on every bind, so the
                // data the view receives always carries this adapter's callback.
                item.viewData.onClick = onItemClick
                (holder.itemView as ImageWithInfoView).setData(item.viewData)
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<NewsListItem>() {
        /**
         * A news item whose id stays the same but whose content changes counts as the same row,
         * and areContentsTheSame then decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: NewsListItem, newItem: NewsListItem): Boolean =
            if (oldItem is NewsItem && newItem is NewsItem) oldItem.viewData.id == newItem.viewData.id else oldItem == newItem

        override fun areContentsTheSame(oldItem: NewsListItem, newItem: NewsListItem): Boolean = oldItem == newItem
    }
}
