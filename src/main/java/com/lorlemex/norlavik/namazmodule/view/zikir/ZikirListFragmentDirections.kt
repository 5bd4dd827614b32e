/*
 * Builds navigation requests for the two routes leaving the zikir list screen. Companion factories
 * return NavDirections backed by data classes whose actionId names the route and whose arguments
 * getter packs the fields into a new Bundle on each read. Every flag defaults to true.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class ZikirListFragmentDirections private constructor() {
  public data class ActionNavZikirToZikirFragment(
    public val zikirModel: ZikirModel?,
    public val showBackButton: Boolean = true,
    public val showZikirButtons: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_zikir_to_zikirFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The model is stored through whichever of Parcelable or Serializable it implements
        if (Parcelable::class.java.isAssignableFrom(ZikirModel::class.java)) {
          // The check tests the declared class, not the value, so a null zikirModel is stored as a
          // null entry under the same key.
          result.putParcelable("zikirModel", this.zikirModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZikirModel::class.java)) {
          result.putSerializable("zikirModel", this.zikirModel as Serializable?)
        } else {
          // The exception surfaces when arguments is read, not when the action is built.
          throw UnsupportedOperationException(ZikirModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("showZikirButtons", this.showZikirButtons)
        return result
      }
  }

  public data class ActionNavZikirToMyZikirFragment(
    public val showBackButton: Boolean = true,
    public val showZikirButton: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_zikir_to_myZikirFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // No model is passed here, and the second flag uses the singular key showZikirButton.
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("showZikirButton", this.showZikirButton)
        return result
      }
  }

  public companion object {
    /**
     * Declared to return NavDirections, so callers never see the concrete class.
     */
    public fun actionNavZikirToZikirFragment(
      model: ZikirModel?,
      showBackButton: Boolean = true,
      showZikirButtons: Boolean = true,
    ): NavDirections = ActionNavZikirToZikirFragment(model, showBackButton, showZikirButtons)

    public
        fun actionNavZikirToMyZikirFragment(showBackButton: Boolean = true,
        showZikirButton: Boolean = true): NavDirections =
        ActionNavZikirToMyZikirFragment(showBackButton, showZikirButton)
  }
}
