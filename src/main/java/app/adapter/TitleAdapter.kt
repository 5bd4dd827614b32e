/*
 * A RecyclerView adapter that builds every row in code as a bare text view, with no layout file.
 * It binds the title at the row's position and a click listener that holds that title.
 */
package app.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the profile list menu: one text row per title; a click hands the row's title to onClick.
 */
class TitleAdapter(
    private val titles: List<String>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<TitleAdapter.TitleViewHolder>() {

    class TitleViewHolder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val text = AppCompatTextView(parent.context)
        /**
         * The row fills the list's width, and its height wraps the text.
         */
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TitleViewHolder(text)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val title = titles[position]
        holder.text.text = title
        // The listener is set again on every bind, so a recycled row reports the title it shows
        // now, not the first one it held.
        holder.text.setOnClickListener { onClick(title) }
    }

    override fun getItemCount(): Int = titles.size
}
