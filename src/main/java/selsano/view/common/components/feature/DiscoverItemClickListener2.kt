/*
 * Click handler that sets the shared flag to true and passes its item to the item view's view
 * model through onClickIcon; both type branches behave alike, and with no view model only the flag
 * changes.
 */
package selsano.view.common.components.feature

import android.view.View
import kotlin.jvm.internal.Ref

class DiscoverItemClickListener2(val DEFAULT_STYLE: Ref.BooleanRef, val itemView: DiscoverItemView, val item: ButtonState, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                DEFAULT_STYLE.element = true
                itemView.viewModel?.let { it.onClickIcon.invoke(it, item) }
                return
            }
            else -> {
                DEFAULT_STYLE.element = true
                itemView.viewModel?.let { it.onClickIcon.invoke(it, item) }
                return
            }
        }
    }
}
