package androidx.recyclerview.widget

import selsano.view.common.components.feature.ShortListView

/**
 * Scroll listener of the feature lists, by kind: 3 keeps a horizontal item list's scrolled offset
 * in the Ref.IntRef the list made for it (HorizontalItemListView), 4 lets a short list show or
 * hide its first card's video as it scrolls (ShortListView.updateScrollState).
 */
class z_2(@JvmField val target: Any, @JvmField val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            3 -> (target as kotlin.jvm.internal.Ref.IntRef).element += dx
            4 -> (target as ShortListView).updateScrollState()
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }
}
