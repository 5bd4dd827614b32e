package adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One text row per item. kind names the caller's list (0 the stored search queries, 6 the
 * profile references); a tap hands the item to onItemClick.
 */
class ItemAdapter<T>(
    private val items: List<T>,
    private val onItemClick: (T) -> Unit,
    val kind: Int
) : RecyclerView.Adapter<ItemAdapter.Holder>() {

    class Holder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AppCompatTextView(parent.context))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = item.toString()
        holder.textView.setOnClickListener { onItemClick(item) }
    }
}
