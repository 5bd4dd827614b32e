package app.dispatch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Merged class: the base of the follow-status update states (SuccessState, ContentErrorState) and,
 * in its companion, the one set-up the feature lists share (setup, configure, setupRecyclerView
 * and the setupRecycler extension are the same call): lists show no overscroll glow.
 */
abstract class RecyclerViewSetup {
    companion object {
        @JvmStatic
        fun setup(recyclerView: RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        @JvmStatic
        fun configure(recyclerView: RecyclerView) = setup(recyclerView)

        @JvmStatic
        fun setupRecyclerView(recyclerView: RecyclerView) = setup(recyclerView)
    }
}

fun RecyclerView.setupRecycler() = RecyclerViewSetup.setup(this)
