/*
 * Describes the navigation action from the prayer time screen to the monthly calendar screen. Its
 * id comes from R.id, and its arguments bundle carries showBackButton, which defaults to true as
 * in the calendar screen's args.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R

class PrayTimeFragmentDirections private constructor() {
  public companion object {
    public fun actionNavPrayTimeToMounthlyCalendarFragment(showBackButton: Boolean = true):
        NavDirections = ActionNavPrayTimeToMounthlyCalendarFragment(showBackButton)
  }

  data class ActionNavPrayTimeToMounthlyCalendarFragment(
    val showBackButton: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_pray_time_to_mounthlyCalendarFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }
}
