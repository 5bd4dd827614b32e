package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selsano.view.common.components.feature.NotificationItemView
import selsano.view.common.components.feature.NotificationsViewData

/**
 * Rows of the notifications list: each NotificationsViewData is shown in a NotificationItemView
 * whose click hands the item to onClick; any other entry (the empty-list placeholder) is an empty
 * row.
 */
class NotificationsAdapter(
    private val items: List<Any>,
    private val onClick: (NotificationsViewData) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = if (items[position] is NotificationsViewData) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = if (viewType == 1) NotificationItemView(parent.context) else View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position] as? NotificationsViewData ?: return
        item.onClick = onClick
        (holder.itemView as NotificationItemView).setData(item)
    }

    override fun getItemCount(): Int = items.size
}
