/*
 * Builds the NavDirections for the two actions that leave MyZikirFragment. The companion factories
 * fill in default flags and return data classes. Each data class pairs a navigation action id with
 * a Bundle that is built again on every read of arguments.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class MyZikirFragmentDirections private constructor() {

    companion object {
        /**
         * zikirModel may be null, and a null value is still written into the Bundle under
         * "zikirModel".
         */
        fun actionMyZikirFragmentToZikirFragment(
            zikirModel: ZikirModel?,
            showBackButton: Boolean = true,
            showZikirButtons: Boolean = true,
        ): NavDirections = ActionMyZikirFragmentToZikirFragment(
            zikirModel = zikirModel,
            showBackButton = showBackButton,
            showZikirButtons = showZikirButtons
        )

        fun actionMyZikirFragmentToNavZikir(
            showBackButton: Boolean = true,
            isLastZikir: Boolean = false,
        ): NavDirections {
            return ActionMyZikirFragmentToNavZikir(showBackButton, isLastZikir)
        }
    }

    data class ActionMyZikirFragmentToZikirFragment(
        val zikirModel: ZikirModel?,
        val showBackButton: Boolean = true,
        val showZikirButtons: Boolean = true,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_myZikirFragment_to_zikirFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Checks at runtime whether ZikirModel implements Parcelable first, then Serializable,
            // and stores the model with the matching Bundle method. If it implements neither,
            // error throws IllegalStateException whenever arguments is read.
            if (Parcelable::class.java.isAssignableFrom(ZikirModel::class.java)) {
                result.putParcelable("zikirModel", this.zikirModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ZikirModel::class.java)) {
                result.putSerializable("zikirModel", this.zikirModel as Serializable?)
            } else {
                error("${ZikirModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("showBackButton", this.showBackButton)
            result.putBoolean("showZikirButtons", this.showZikirButtons)
            return result
        }
    }

    /**
     * MyZikirFragment calls this with its defaults, so isLastZikir arrives as false unless a
     * caller passes true.
     */
    data class ActionMyZikirFragmentToNavZikir(
        val showBackButton: Boolean = true,
        val isLastZikir: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_myZikirFragment_to_nav_zikir

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("showBackButton", showBackButton)
            result.putBoolean("isLastZikir", isLastZikir)
            return result
        }
    }
}
