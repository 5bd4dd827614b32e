package touch

import guide.CoachMarkController

/**
 * A touch on the coach mark's overlay (kind 29): any touch dismisses the mark, and a touch on its
 * hole also runs the mark's action, as the action button does.
 */
class TouchCallback(
    private val kind: Int,
    private val dismiss: () -> Any?,
    private val controller: CoachMarkController
) : (Any?) -> Unit {
    override fun invoke(hitButton: Any?) {
        dismiss()
        if (hitButton == true) controller.callback?.invoke()
    }
}
