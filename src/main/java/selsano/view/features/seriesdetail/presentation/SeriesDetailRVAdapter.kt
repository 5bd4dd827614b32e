/*
 * Each holder is inflated from item_view_character and filled from the entry at its position; the
 * adapter keeps only the list, orientation flag and callback it was built with.
 */
package selsano.view.features.seriesdetail.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.WidgetDataUiModel
import com.bumptech.glide.getFirstImageUrl
import selsano.view.R
import selsano.view.common.components.feature.CharacterView
import selsano.view.common.components.feature.CharacterViewData

/**
 * A series' cast: one character card per entry (the actor's name, the role, the picture). A tap
 * hands the entry to initClickListener. In a grid (isHorizontal false) a card fills its column.
 */
class SeriesDetailRVAdapter(
    private val contentList: List<WidgetDataUiModel>?,
    private val isHorizontal: Boolean,
    private val initClickListener: (WidgetDataUiModel) -> Unit,
) : RecyclerView.Adapter<SeriesDetailRVAdapter.CastHolder>() {

    class CastHolder(val view: CharacterView) : RecyclerView.ViewHolder(view)

    /**
     * A null list reports zero items, so no holder is created or bound.
     */
    override fun getItemCount(): Int = contentList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastHolder {
        // Inflating against parent without attaching gives the view the parent's layout params,
        // which the width change below edits; the cast needs the layout root to be a
        // CharacterView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_character, parent, false) as CharacterView
        if (!isHorizontal) {
            // Set at creation rather than binding because holders are reused; horizontal lists
            // keep the layout's own width.
            view.layoutParams = view.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        return CastHolder(view)
    }

    override fun onBindViewHolder(holder: CastHolder, position: Int) {
        val entry = contentList?.get(position) ?: return
        // Missing texts and a null file list become empty strings; onClick captures this bind's
        // entry, so a recycled holder reports the entry it now shows.
        holder.view.setData(
            CharacterViewData(
                name = entry.title.orEmpty(),
                characterName = entry.description.orEmpty(),
                imageUrl = entry.files?.getFirstImageUrl().orEmpty(),
                description = entry.text.orEmpty(),
                onClick = { initClickListener(entry) },
            )
        )
    }
}
