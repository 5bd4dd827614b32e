package insets

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import guide.CoachMarkController

/**
 * Window-insets listener; kind 18 places the coach mark's target image over the hole the overlay
 * cuts at the right end of the bottom menu (72dp by 68dp above the system bars), then runs action.
 */
class InsetsListener(
    private val kind: Int,
    private val controller: CoachMarkController,
    private val action: () -> Any?
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val density = Resources.getSystem().displayMetrics.density
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM or Gravity.END
        // The hole's centre is 6dp + 36dp from the right edge and 34dp above the inset; the image
        // is centred on it.
        params.marginEnd = (6 * density + (72 * density - view.layoutParams.width) / 2).toInt()
        params.bottomMargin = (bottomInset + (68 * density - view.layoutParams.height) / 2).toInt()
        view.layoutParams = params
        action()
        return insets
    }
}
