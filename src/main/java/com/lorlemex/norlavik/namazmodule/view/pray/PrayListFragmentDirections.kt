/*
 * Builds the two navigation actions that leave the prayer list. One goes to home with three
 * toolbar flags, the other to a single prayer item carrying a PrayMainModel, a title, an index and
 * a back-button flag. Each action is a NavDirections whose actionId names the graph action and
 * whose arguments getter builds a fresh Bundle on every read. The companion functions are the
 * entry points and only forward their parameters, with the same defaults, into the data classes.
 */
package com.lorlemex.norlavik.namazmodule.view.pray

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel
import java.io.Serializable

class PrayListFragmentDirections private constructor() {
    data class ActionNavPrayersToNavHome(
        val showBackButton: Boolean = false,
        val showCloseButton: Boolean = true,
        val showToolbarButtons: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_prayers_to_nav_home

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                result.putBoolean("showCloseButton", this.showCloseButton)
                result.putBoolean("showToolbarButtons", this.showToolbarButtons)
                return result
            }
    }

    data class ActionNavPrayersToPrayItemFragment(
        val prayMainModel: PrayMainModel,
        val title: String?,
        val index: Int = 0,
        val showBackButton: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_prayers_to_prayItemFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The model's type is checked at run time. Parcelable is tried first, then
                // Serializable, and a type that is neither throws UnsupportedOperationException
                // only when arguments is read, not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(PrayMainModel::class.java)) {
                    result.putParcelable("prayMainModel", this.prayMainModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PrayMainModel::class.java)) {
                    result.putSerializable("prayMainModel", this.prayMainModel as Serializable)
                } else {
                    throw UnsupportedOperationException(PrayMainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putInt("index", this.index)
                result.putBoolean("showBackButton", this.showBackButton)
                // Bundle.putString accepts null, so a null title is stored as a present key
                // holding null.
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        /**
         * Going home hides the back button by default, while the item action shows it by default.
         */
        fun actionNavPrayersToNavHome(
            showBackButton: Boolean = false,
            showCloseButton: Boolean = true,
            showToolbarButtons: Boolean = true
        ): NavDirections = ActionNavPrayersToNavHome(showBackButton, showCloseButton,
            showToolbarButtons)

        fun actionNavPrayersToPrayItemFragment(
            prayMainModel: PrayMainModel,
            title: String?,
            index: Int = 0,
            showBackButton: Boolean = true
        ): NavDirections = ActionNavPrayersToPrayItemFragment(prayMainModel, title, index,
            showBackButton)
    }
}
