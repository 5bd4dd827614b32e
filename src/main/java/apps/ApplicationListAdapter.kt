/*
 * Adapts one list to either slider pages or grid items, chosen once by kind: kind 3 builds slider
 * views and holders, and any other kind builds item views. When a row is bound, its element is
 * cast to the data type the holder expects, the adapter's onClick is stored on that data, and the
 * data goes to the view. Every row therefore reports taps through the same callback.
 */
package apps

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galvanix.feed.ApplicationItemHolder
import app.galvanix.feed.ApplicationSliderHolder
import selsano.view.common.components.feature.ApplicationItemSliderView
import selsano.view.common.components.feature.ApplicationItemSliderViewData
import selsano.view.common.components.feature.ApplicationItemView
import selsano.view.common.components.feature.ApplicationItemViewData

/**
 * The Applications tab's lists: kind 4 the grid of mini-apps (ApplicationItemView), kind 3 the
 * slider pages (ApplicationItemSliderView). A tap hands the item to onClick.
 */
class ApplicationListAdapter(
    val items: List<Any?>,
    val onClick: (Any?) -> Unit,
    val kind: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored, so all holders of one adapter share the type fixed by kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (kind == 3) {
            val view = ApplicationItemSliderView(parent.context, null)
            // Pages of a ViewPager2 must fill it.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ApplicationSliderHolder(this, view)
        } else {
            ApplicationItemHolder(this, ApplicationItemView(parent.context, null))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of neither type is left unbound.
        when (holder) {
            is ApplicationSliderHolder -> {
                // The element must be ApplicationItemSliderViewData, or the cast throws
                // ClassCastException.
                val data = items[position] as ApplicationItemSliderViewData
                // The shared data object itself is changed, so the callback is already on it when
                // setData runs.
                data.onClick = onClick
                holder.view.setData(data)
            }
            is ApplicationItemHolder -> {
                val data = items[position] as ApplicationItemViewData
                data.onClick = onClick
                holder.view.setData(data)
            }
        }
    }

    /**
     * The list is stored without a copy, so changes to it made elsewhere need a notify call before
     * the count and rows match.
     */
    override fun getItemCount(): Int = items.size
}
