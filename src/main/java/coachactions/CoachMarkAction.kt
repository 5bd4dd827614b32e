package coachactions

import android.view.View
import guide.CoachMarkController

/**
 * The coach mark's two steps, chosen by [kind]: 0 shows it once its target is placed (and keeps the
 * time, so it waits the configured hours before showing again), any other kind dismisses it.
 */
class CoachMarkAction(private val controller: CoachMarkController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val binding = controller.binding ?: return
        when (kind) {
            0 -> {
                binding.container.visibility = View.VISIBLE
                binding.targetImage.visibility = View.VISIBLE
                controller.preferencesManager?.prefs?.edit()
                    ?.putLong("key_coach_mark_last_shown", System.currentTimeMillis())?.apply()
            }
            else -> binding.container.visibility = View.GONE
        }
    }
}
