/*
 * Builds the navigation action from the Quran screen to the verse screen, bundling a
 * QuranItemModel with a back-button flag, a lastVerse number and an isSaved flag. The companion
 * factory returns the action typed as NavDirections, and the navigation component reads actionId
 * and arguments from it.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.model.QuranItemModel
import java.io.Serializable

class QuranFragmentDirections private constructor() {
    /**
     * Here showBackButton defaults to true, whereas QuranFragmentArgs defaults it to false.
     */
    data class ActionNavQuranToVerseFragment(
        val quranItemModel: QuranItemModel,
        val showBackButton: Boolean = true,
        val lastVerse: Int = -1,
        val isSaved: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_quran_to_verseFragment
        /**
         * A new Bundle is built on every access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                // Parcelable is checked first, so a model that implements both is stored as
                // Parcelable; a model with neither throws only when arguments is read, not when
                // the action is created.
                if (Parcelable::class.java.isAssignableFrom(QuranItemModel::class.java)) {
                    result.putParcelable("quranItemModel", this.quranItemModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuranItemModel::class.java)) {
                    result.putSerializable("quranItemModel", this.quranItemModel as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            QuranItemModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("lastVerse", this.lastVerse)
                result.putBoolean("isSaved", this.isSaved)
                return result
            }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections.
         */
        fun actionNavQuranToVerseFragment(
            quranItemModel: QuranItemModel,
            showBackButton: Boolean = true,
            lastVerse: Int = -1,
            isSaved: Boolean = false,
        ): NavDirections = ActionNavQuranToVerseFragment(quranItemModel, showBackButton, lastVerse, isSaved)
    }
}
