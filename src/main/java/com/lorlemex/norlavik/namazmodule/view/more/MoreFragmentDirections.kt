/*
 * Builds the navigation requests that lead from the "more" screen to eleven destinations. Each
 * nested data class implements NavDirections by pairing one fixed action id from R.id with an
 * argument Bundle that it rebuilds from its properties on every read of arguments. Callers get
 * instances through the companion factories, which carry the same defaults as the constructors and
 * return only the NavDirections interface. The argument keys are plain string literals, so a
 * receiving screen finds a value only if it reads the exact same key.
 */
package com.lorlemex.norlavik.namazmodule.view.more

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R

/**
 * The private constructor means this outer class is never instantiated; it serves only as a
 * namespace for the nested classes and the companion factories.
 */
class MoreFragmentDirections private constructor() {
    /**
     * Being a data class gives value equality, so two requests built with the same flag compare
     * equal and share a hash code.
     */
    data class ActionNavMoreToNavCalender(val showBackButton: Boolean = true) : NavDirections {
        override val arguments: Bundle
            get() {
                // A fresh Bundle is made on each access, so a caller that changes the returned
                // Bundle does not change what later reads return.
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_calender
    }

    /**
     * With no arguments this yields showBackButton = true and screenType = "Hadis"; the
     * destination receives the string exactly as passed.
     */
    data class ActionNavMoreToNavHadis(val showBackButton: Boolean = true, val screenType: String = "Hadis") : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                // screenType is a non-null String, so this key always holds a string value and is
                // never null.
                result.putString("screenType", this.screenType)
                return result
            }
        /**
         * The action id selects the navigation graph action, while the Bundle carries only the
         * arguments.
         */
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_hadis
    }

    data class ActionNavMoreToNavMessages(val showBackButton: Boolean = true) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_messages
    }

    data class ActionNavMoreToNavMosques(val showBackButton: Boolean = true) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_mosques
    }

    data class ActionNavMoreToNavNames(val showBackButton: Boolean = true) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_names
    }

    /**
     * This has the same shape as ActionNavMoreToNavNames but a different action id, so the two
     * requests are never equal even with the same flag.
     */
    data class ActionNavMoreToNavNames2(val showBackButton: Boolean = true) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_names2
    }

    /**
     * Unlike most requests here, the back button defaults to false while the toolbar buttons
     * default to true; with defaults the Bundle holds showBackButton = false and
     * showToolbarButtons = true.
     */
    data class ActionNavMoreToNavPrayTime(val showBackButton: Boolean = false,
            val showToolbarButtons: Boolean = true) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                result.putBoolean("showToolbarButtons", this.showToolbarButtons)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_pray_time
    }

    data class ActionNavMoreToNavPrayers(val showBackButton: Boolean = true) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_prayers
    }

    /**
     * The back button is off by default here, which differs from most other destinations.
     */
    data class ActionNavMoreToNavQible(val showBackButton: Boolean = false) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_qible
    }

    /**
     * Both flags default to false, so calling the factory with no arguments sends false under both
     * keys.
     */
    data class ActionNavMoreToNavQuran(val showBackButton: Boolean = false,
            val isLastVerse: Boolean = false) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                result.putBoolean("isLastVerse", this.isLastVerse)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_quran
    }

    /**
     * For example, ActionNavMoreToNavZikir(isLastZikir = true) produces showBackButton = true and
     * isLastZikir = true.
     */
    data class ActionNavMoreToNavZikir(val showBackButton: Boolean = true,
            val isLastZikir: Boolean = false) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBackButton", this.showBackButton)
                result.putBoolean("isLastZikir", this.isLastZikir)
                return result
            }
        override val actionId: Int
            get() = R.id.action_nav_more_to_nav_zikir
    }

    /**
     * The factories return the NavDirections interface, so a caller who needs a concrete property
     * such as screenType must cast to the nested class first.
     */
    companion object {
        fun actionNavMoreToNavCalender(showBackButton: Boolean = true): NavDirections =
            ActionNavMoreToNavCalender(showBackButton)

        /**
         * Named arguments allow overriding only screenType, for example
         * actionNavMoreToNavHadis(screenType = "X") keeps the back button on.
         */
        fun actionNavMoreToNavHadis(showBackButton: Boolean = true,
                screenType: String = "Hadis"): NavDirections =
            ActionNavMoreToNavHadis(showBackButton, screenType)

        fun actionNavMoreToNavMessages(showBackButton: Boolean = true): NavDirections =
            ActionNavMoreToNavMessages(showBackButton)

        fun actionNavMoreToNavMosques(showBackButton: Boolean = true): NavDirections =
            ActionNavMoreToNavMosques(showBackButton)

        fun actionNavMoreToNavNames(showBackButton: Boolean = true): NavDirections =
            ActionNavMoreToNavNames(showBackButton)

        fun actionNavMoreToNavNames2(showBackButton: Boolean = true): NavDirections =
            ActionNavMoreToNavNames2(showBackButton)

        /**
         * The defaults here must match the constructor's, since omitted arguments use these
         * values, not the class's.
         */
        fun actionNavMoreToNavPrayTime(showBackButton: Boolean = false,
                showToolbarButtons: Boolean = true): NavDirections =
            ActionNavMoreToNavPrayTime(showBackButton, showToolbarButtons)

        fun actionNavMoreToNavPrayers(showBackButton: Boolean = true): NavDirections =
            ActionNavMoreToNavPrayers(showBackButton)

        fun actionNavMoreToNavQible(showBackButton: Boolean = false): NavDirections =
            ActionNavMoreToNavQible(showBackButton)

        fun actionNavMoreToNavQuran(showBackButton: Boolean = false,
                isLastVerse: Boolean = false): NavDirections =
            ActionNavMoreToNavQuran(showBackButton, isLastVerse)

        /**
         * Both parameters pass straight through, so the Bundle keys match the property names one
         * to one.
         */
        fun actionNavMoreToNavZikir(showBackButton: Boolean = true,
                isLastZikir: Boolean = false): NavDirections =
            ActionNavMoreToNavZikir(showBackButton, isLastZikir)
    }
}
