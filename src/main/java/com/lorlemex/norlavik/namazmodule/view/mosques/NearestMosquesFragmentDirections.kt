/*
 * Builds the navigation action from the mosques screen to the home screen and packs its three
 * boolean flags into the Bundle the navigation controller hands to the destination. The companion
 * factory is the entry point, since the private constructor keeps the outer class from being
 * created.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques

import androidx.navigation.NavDirections
import android.os.Bundle
import com.lorlemex.norlavik.namazmodule.R

class NearestMosquesFragmentDirections private constructor() {
  data class ActionNavMosquesToNavHome(
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = true,
    val showToolbarButtons: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_mosques_to_nav_home

    /**
     * A fresh Bundle is built on each access, with keys spelled exactly like the property names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("showCloseButton", this.showCloseButton)
        result.putBoolean("showToolbarButtons", this.showToolbarButtons)
        return result
      }
  }

  companion object {
    fun actionNavMosquesToNavHome(
      showBackButton: Boolean = false,
      showCloseButton: Boolean = true,
      showToolbarButtons: Boolean = true,
    ): NavDirections = ActionNavMosquesToNavHome(showBackButton, showCloseButton,
        showToolbarButtons)
  }
}
