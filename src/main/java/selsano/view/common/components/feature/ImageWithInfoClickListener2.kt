/*
 * Click handler that sets the shared flag to true and passes its ButtonState to the item view's
 * onInfoClick; both type branches behave alike, and without data or callback only the flag
 * changes.
 */
package selsano.view.common.components.feature

import android.view.View
import kotlin.jvm.internal.Ref

class ImageWithInfoClickListener2(val dEFAULT_STYLE: Ref.BooleanRef, val itemView: ImageWithInfoView, val data: ButtonState, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                dEFAULT_STYLE.element = true
                itemView.data?.let { it.onInfoClick?.invoke(it, data) }
                return
            }
            else -> {
                dEFAULT_STYLE.element = true
                itemView.data?.let { it.onInfoClick?.invoke(it, data) }
                return
            }
        }
    }
}
