package clicks

import android.view.View

/** A click that runs [action] (kind 13: the coach mark's close button). */
class ClickListener(private val action: () -> Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
