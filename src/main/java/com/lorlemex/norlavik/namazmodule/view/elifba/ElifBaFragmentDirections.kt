/*
 * Builds the action from the letter screen to its detail screen, pairing the action's resource id
 * with a Bundle that carries only showBackButton.
 */
package com.lorlemex.norlavik.namazmodule.view.elifba

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R

class ElifBaFragmentDirections private constructor() {
    data class ActionElifBaFragmentToElifBaDetayFragment(
        val showBackButton: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_elifBaFragment_to_elifBaDetayFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                return result
            }
    }

    companion object {
        /**
         * The default of true matches the default that ElifBaFragmentArgs applies when the key is
         * missing.
         */
        fun actionElifBaFragmentToElifBaDetayFragment(showBackButton: Boolean = true): NavDirections = ActionElifBaFragmentToElifBaDetayFragment(showBackButton)
    }
}
