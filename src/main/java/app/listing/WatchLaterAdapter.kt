/*
 * Shows saved items as RecyclerView rows: toViewData turns each ResultUiModel into
 * ImageWithInfoViewData, which is handed to the row's ImageWithInfoView. Row taps and icon taps go
 * to the view holder's presenter. removeItem lets the owning screen drop a row by ID, and
 * ListAdapter diffs the result against the previous list.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.model2.ResultUiModel
import selsano.view.R
import selsano.view.common.components.feature.ImageWithInfoView
import app.binding.ItemViewBinding
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.SavedState
import selsano.view.common.components.feature.Follow
import app.sections.ListFilter
import app.diff.ContentDiffCallback
import app.events.ViewFinder
import features.FeatureCallback
import errors.ErrorReporter

/**
 * A saved item as its row shows it: the series title and path when the item sits in a series, its
 * own title otherwise. Its action state (saved, or followed for the FOLLOWS rows) lets a row tap
 * remove it from that list.
 */
internal fun ResultUiModel.toViewData(filter: ListFilter = ListFilter.SAVED): ImageWithInfoViewData {
    // With ancestors null or empty, serie is null, so the row falls back to the item's own title
    // and an empty selfPath; with ancestors [A, B], A supplies both.
    val serie = ancestors?.firstOrNull()
    return ImageWithInfoViewData(
        id = id.orEmpty(),
        imageUrl = image.orEmpty(),
        title = serie?.title ?: title,
        chapterNo = chapterNo,
        selfPath = serie?.selfPath.orEmpty(),
        url = url,
        actionType = if (filter == ListFilter.FOLLOWS) Follow(true) else SavedState(true),
        data = this,
    )
}

/**
 * filter defaults to SAVED, so rows get a SavedState action unless FOLLOWS is passed.
 */
class WatchLaterAdapter(
    private val listener: FeatureCallback,
    private val filter: ListFilter = ListFilter.SAVED
) :
    ListAdapter<ResultUiModel, ListItemViewHolder>(ContentDiffCallback(3) as DiffUtil.ItemCallback<ResultUiModel>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_watch_later, parent, false)
        // Id of the first required child that could not be found
        var missingId = R.id.itemContainer
        if (ViewFinder.find<ConstraintLayout>(R.id.itemContainer, view) != null) {
            missingId = R.id.ivCover
            val ivCover = ViewFinder.find<ImageWithInfoView>(R.id.ivCover, view)
            if (ivCover != null) {
                val binding = ItemViewBinding(23, ivCover, view as ConstraintLayout)
                return ListItemViewHolder(binding, listener)
            }
        }
        // Reached only when a lookup failed; report must not return, since nothing is returned
        // after it.
        ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        val viewData = getItem(position).toViewData(filter)
        // The callbacks are set again on each bind so they refer to the holder now showing this
        // position; an icon tap goes to the long-click handler.
        viewData.onClick = { holder.presenter.onFeatureClicked(it) }
        viewData.onClickIcon = { item, _ -> holder.presenter.onFeatureLongClicked(item) }
        (holder.binding.rootView as ImageWithInfoView).setData(viewData)
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, pos: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, which is delegated to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, pos)
        } else {
            val viewData = getItem(pos).toViewData(filter)
            viewData.onClick = { holder.presenter.onFeatureClicked(it) }
            viewData.onClickIcon = { item, _ -> holder.presenter.onFeatureLongClicked(item) }
            (holder.binding.rootView as ImageWithInfoView).setData(viewData)
        }
    }

    fun removeItem(itemId: String) {
        // A copy is submitted because ListAdapter's current list is read-only and submitting the
        // same instance is ignored; only the first item with a matching ID is removed, and an
        // unknown ID leaves the list unchanged.
        val currentList = ArrayList(currentList)
        val index = currentList.indexOfFirst { it.id == itemId }

        if (index != -1) {
            currentList.removeAt(index)
            submitList(currentList)
        }
    }
}
