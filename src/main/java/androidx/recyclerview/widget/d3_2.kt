package androidx.recyclerview.widget

import androidx.core.util.Pools

/**
 * A view holder's record in a layout's view info store: flags a (1 disappeared, 4 pre-layout info
 * held, 8 post-layout info held), the pre-layout info b and the post-layout info c. Records are
 * pooled in d and cleared before they go back.
 */
class d3_2 {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: RecyclerView.ItemAnimator.ItemHolderInfo? = null

    @JvmField
    var c: RecyclerView.ItemAnimator.ItemHolderInfo? = null

    companion object {
        @JvmField
        val d = Pools.SimplePool<d3_2>(20)

        /** A pooled record, or a new one when the pool is empty. */
        @JvmStatic
        fun a(): d3_2 = d.acquire() ?: d3_2()
    }
}
