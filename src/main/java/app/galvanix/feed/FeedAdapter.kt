/*
 * Adapts a mixed list of feed item data objects to RecyclerView rows, with one view type per data
 * class. getItemViewType maps each item's class to a number from 0 to 7, onCreateViewHolder builds
 * the matching holder and view for that number, and onBindViewHolder casts the item back and hands
 * it to its view. Edits made through removeItemById and replaceItems act on the section's own list
 * and then notify the adapter.
 */
package app.galvanix.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemViewBinding
import checks.Checks
import selsano.view.R
import selsano.view.common.components.feature.ApplicationItemView
import selsano.view.common.components.feature.ApplicationItemViewData
import selsano.view.common.components.feature.HorizontalItemListViewData
import selsano.view.common.components.feature.CharacterView
import selsano.view.common.components.feature.CharacterViewData
import selsano.view.common.components.feature.GalvaNixContinueWatchingView
import selsano.view.common.components.feature.GalvaNixViewCard
import selsano.view.common.components.feature.Identifiable
import selsano.view.common.components.feature.ImageWithInfoView
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.PhotoGalleryView
import selsano.view.common.components.feature.PhotoGalleryViewData
import selsano.view.common.components.feature.PopularItemView
import selsano.view.common.components.feature.PopularItemViewData
import selsano.view.common.components.feature.ShortsCardViewData
import selsano.view.common.components.feature.ShortsContinueWatchingViewData
import selsano.view.common.components.feature.WatchLaterView
import selsano.view.common.components.feature.WatchLaterViewData

/**
 * Shows a mixed list held in the shared HorizontalItemListViewData. The list in state is changed in place, and
 * click callbacks are read from it on every bind.
 */
class FeedAdapter(
    val context: Context,
    section: HorizontalItemListViewData<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // The section's list is changed in place; its click handlers take any item.
    @Suppress("UNCHECKED_CAST")
    val state = section as HorizontalItemListViewData<Any?>
    /**
     * A getter rather than a stored field, so each access reads whatever list the state holds at
     * that moment.
     */
    private val items: MutableList<Any?>
        get() = state.items as MutableList<Any?>

    /**
     * Created from the adapter's context on the first view holder creation and reused afterwards.
     */
    val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    fun removeItemById(serviceId: String) {
        // Only the first Identifiable item whose id matches is removed; items that are not
        // Identifiable never match.
        val itemIndex = items.indexOfFirst { watchItem ->
            watchItem is Identifiable && watchItem.id == serviceId
        }
        // indexOfFirst returns -1 when nothing matches, so an unknown id leaves both the list and
        // the view unchanged.
        if (itemIndex > -1) {
            items.removeAt(itemIndex)
            // Notifying only the removed index lets RecyclerView animate that row and shift the
            // later ones; for example, removing index 2 of 5 moves items 3 and 4 up.
            notifyItemRemoved(itemIndex)
        }
    }

    fun replaceItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        // A full refresh, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * These numbers must match the branches in onCreateViewHolder; for example, a
     * WatchLaterViewData item yields 1, which creates a WatchLaterHolder over a WatchLaterView.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ImageWithInfoViewData -> 0
            is WatchLaterViewData -> 1
            is CharacterViewData -> 2
            is PhotoGalleryViewData -> 3
            is ApplicationItemViewData -> 4
            is PopularItemViewData -> 5
            is ShortsContinueWatchingViewData -> 6
            is ShortsCardViewData -> 7
            else -> {
                // An unknown item class goes to Checks.fail; if that call returns, the item is
                // treated as type 0.
                Checks.fail("Invalid item type")
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch sets the item's click callbacks from the state on every bind, so a handler
        // replaced in the state takes effect the next time a row is bound; the holder type decides
        // which data class the item is cast to.
        when (holder) {
            is ImageWithInfoHolder -> {
                val data = (items[position] as ImageWithInfoViewData).also { holder.adapter.state.let { state ->
                    it.onClick = state.onItemClick
                    // The view's icon callback passes the whole item, and this lambda adapts it to
                    // the state's handler, which takes the item's id and the position.
                    it.onClickIcon = { item, position -> state.onInfoIconClick(item.id, position) }
                    it.onImageWithInfoRivLogoClick = state.onRivLogoClick
                }}
                (holder.binding.rootView as ImageWithInfoView).setData(data)
            }
            is WatchLaterHolder -> {
                val data = (items[position] as WatchLaterViewData).also {
                    it.onClick = holder.adapter.state.onWatchLaterItemClick
                }
                (holder.binding.rootView as WatchLaterView).setData(data)
            }
            is CharacterHolder -> {
                val data = (items[position] as CharacterViewData).also {
                    it.onClick = holder.adapter.state.onCharacterItemClick
                }
                (holder.binding.rootView as CharacterView).setData(data)
            }
            is PhotoGalleryHolder -> {
                val data = (items[position] as PhotoGalleryViewData).also {
                    // The gallery and the image's index, as the content detail's gallery handler (ViewActionHandler kind 0) reads them.
                    it.onClick = { position, item -> holder.adapter.state.onPhotoGalleryItemClick(item, position) }
                }
                (holder.binding.rootView as PhotoGalleryView).setData(data)
            }
            is ApplicationViewHolder -> {
                val data = (items[position] as ApplicationItemViewData).also {
                    it.onClick = holder.adapter.state.onApplicationItemClick
                }
                (holder.binding.rootView as ApplicationItemView).setData(data)
            }
            is PopularItemHolder -> {
                val data = (items[position] as PopularItemViewData).also {
                    it.onClick = holder.adapter.state.onPopularItemClick
                }
                (holder.binding.rootView as PopularItemView).setData(data)
            }
            is ContinueWatchingHolder -> {
                val data = (items[position] as ShortsContinueWatchingViewData).also {
                    it.onClick = holder.adapter.state.onGalvaNixContinueWatchingItemClick
                }
                (holder.binding.rootView as GalvaNixContinueWatchingView).setData(data)
            }
            is ShortsCardHolder -> {
                val data = (items[position] as ShortsCardViewData).also {
                    it.onClick = holder.adapter.state.onGalvaNixViewCardItemClick
                }
                (holder.binding.rootView as GalvaNixViewCard).setData(data)
            }
        }
    }

    /**
     * Builds the holder for a view type from getItemViewType; types 0 and 7 use ItemViewBinding's
     * inflate helpers, and the rest inflate their layout without attaching it and cast the root to
     * the expected view class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ImageWithInfoHolder(this, ItemViewBinding.inflateImageWithInfo(layoutInflater, parent))
            1 -> {
                // The elvis guard turns a null inflate result into a NullPointerException named
                // rootView; a root of another class fails the cast instead.
                val root = (layoutInflater.inflate(R.layout.item_view_watch_later, parent, false)
                    ?: throw NullPointerException("rootView")) as WatchLaterView
                // The inflated root fills both view arguments of the binding.
                WatchLaterHolder(this, ItemViewBinding(22, root, root))
            }
            2 -> {
                val root = (layoutInflater.inflate(R.layout.item_view_character, parent, false)
                    ?: throw NullPointerException("rootView")) as CharacterView
                CharacterHolder(this, ItemViewBinding(5, root, root))
            }
            3 -> {
                val root = (layoutInflater.inflate(R.layout.item_view_photo_gallery, parent, false)
                    ?: throw NullPointerException("rootView")) as PhotoGalleryView
                PhotoGalleryHolder(this, ItemViewBinding(14, root, root))
            }
            4 -> {
                val root = (layoutInflater.inflate(R.layout.item_view_application_item, parent, false)
                    ?: throw NullPointerException("rootView")) as ApplicationItemView
                ApplicationViewHolder(this, ItemViewBinding(3, root, root))
            }
            5 -> {
                val root = (layoutInflater.inflate(R.layout.item_view_popular_item, parent, false)
                    ?: throw NullPointerException("rootView")) as PopularItemView
                PopularItemHolder(this, ItemViewBinding(16, root, root))
            }
            6 -> {
                val root = (layoutInflater.inflate(R.layout.item_view_galvanix_continue_watching, parent, false)
                    ?: throw NullPointerException("rootView")) as GalvaNixContinueWatchingView
                ContinueWatchingHolder(this, ItemViewBinding(7, root, root))
            }
            7 -> ShortsCardHolder(this, ItemViewBinding.inflateGalvaNixCard(layoutInflater, parent))
            else -> Checks.fail("Invalid view type")
        }
    }

}
