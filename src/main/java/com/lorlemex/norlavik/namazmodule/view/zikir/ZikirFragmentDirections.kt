/*
 * Builds the navigation action from the zikir screen to the my-zikir screen. The companion factory
 * returns a data object whose actionId names the navigation action and whose arguments Bundle
 * carries two Boolean flags, "showBackButton" and "showZikirButton", both defaulting to true.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R

/**
 * The private constructor leaves the class as a namespace only; callers go through the companion
 * function.
 */
class ZikirFragmentDirections private constructor() {
    data class ActionZikirFragmentToMyZikirFragment(
        val showBackButton: Boolean = true,
        val showZikirButton: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_zikirFragment_to_myZikirFragment

        /**
         * A fresh Bundle is built on every read of arguments, filled from the immutable fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                result.putBoolean("showZikirButton", this.showZikirButton)
                return result
            }
    }

    companion object {
        fun actionZikirFragmentToMyZikirFragment(
            showBackButton: Boolean = true,
            showZikirButton: Boolean = true
        ) : NavDirections = ActionZikirFragmentToMyZikirFragment(
            showBackButton,
            showZikirButton
        )
    }
}
