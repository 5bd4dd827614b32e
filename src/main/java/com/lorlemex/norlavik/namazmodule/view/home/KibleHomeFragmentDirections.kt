/*
 * Describes each navigation action that leaves the home screen. Every nested data class pairs one
 * fixed action id from R with a Bundle of arguments, stored under literal string keys. The
 * companion factories build these objects with the same defaults as the constructors and return
 * them typed only as NavDirections. A caller hands the result to a navigation controller, which
 * reads actionId to pick the route and arguments to fill the destination's inputs.
 */
package com.lorlemex.norlavik.namazmodule.view.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorlemex.norlavik.namazmodule.R

/**
 * The private constructor means the outer class is never instantiated; it only groups the nested
 * action classes and the companion factories under one name.
 */
class KibleHomeFragmentDirections private constructor() {
  /**
   * Unlike most actions here, the back button is hidden by default, while the toolbar buttons are
   * shown. As a data class, two instances with equal flags compare equal.
   */
  data class ActionNavHomeToNavPrayTime(
    public val showBackButton: Boolean = false,
    public val showToolbarButtons: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_pray_time

    /**
     * The getter builds a new Bundle on every read, so editing a returned Bundle never changes
     * this object or later reads. The receiving screen finds each value only under these exact key
     * strings, so renaming a key here separates it from its reader.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("showToolbarButtons", this.showToolbarButtons)
        return result
      }
  }

  /**
   * screenType is a free-form String with the default "Hadis". Nothing here limits it to known
   * values; it is passed through as given.
   */
  data class ActionNavHomeToNavHadis(
    public val showBackButton: Boolean = true,
    public val screenType: String = "Hadis",
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_hadis

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putString("screenType", this.screenType)
        return result
      }
  }

  /**
   * This action and the other single-flag ones below differ only in their action id and in the
   * default of showBackButton.
   */
  data class ActionNavHomeToNavCalender(
    public val showBackButton: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_calender

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }

  data class ActionNavHomeToNavPrayers(
    public val showBackButton: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_prayers

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }

  /**
   * Both flags default to false, so a default call yields a Bundle with showBackButton=false and
   * isLastVerse=false.
   */
  data class ActionNavHomeToNavQuran(
    public val showBackButton: Boolean = false,
    public val isLastVerse: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_quran

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("isLastVerse", this.isLastVerse)
        return result
      }
  }

  /**
   * The back button defaults to shown here, while isLastZikir defaults to false.
   */
  data class ActionNavHomeToNavZikir(
    public val showBackButton: Boolean = true,
    public val isLastZikir: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_zikir

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("isLastZikir", this.isLastZikir)
        return result
      }
  }

  /**
   * The back button is hidden by default, as in PrayTime, Quran and More. Calender, Prayers and
   * the other single-flag actions show it by default.
   */
  data class ActionNavHomeToNavQible(
    public val showBackButton: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_qible

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }

  data class ActionNavHomeToNavNames(
    public val showBackButton: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_names

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }

  data class ActionNavHomeToMounthlyCalendarFragment(
    public val showBackButton: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_mounthlyCalendarFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }

  data class ActionNavHomeToNavMessages(
    public val showBackButton: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_messages

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }

  data class ActionNavHomeToNavMosques(
    public val showBackButton: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_mosques

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }

  /**
   * harf and okunus have no defaults, so every caller must pass them explicitly. Both may be null.
   */
  data class ActionNavHomeToElifBaFragment(
    public val harf: String?,
    public val okunus: String?,
    public val showBackButton: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_elifBaFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        // Bundle.putString accepts null, so a null harf or okunus is still stored under its key
        // with a null value rather than being left out.
        result.putString("harf", this.harf)
        result.putString("okunus", this.okunus)
        return result
      }
  }

  /**
   * The back button is hidden by default, the same as the Qible action.
   */
  data class ActionNavHomeToNavMore(
    public val showBackButton: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_nav_home_to_nav_more

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
      }
  }

  /**
   * The factories repeat the constructor defaults and hide the concrete class behind
   * NavDirections. For example, actionNavHomeToNavHadis() yields showBackButton=true and
   * screenType "Hadis", and actionNavHomeToNavQuran(true) yields showBackButton=true and
   * isLastVerse=false.
   */
  public companion object {
    /**
     * Positional calls follow the constructor order, so actionNavHomeToNavPrayTime(true) sets only
     * showBackButton and leaves showToolbarButtons true.
     */
    public fun actionNavHomeToNavPrayTime(showBackButton: Boolean = false,
        showToolbarButtons: Boolean = true): NavDirections =
        ActionNavHomeToNavPrayTime(showBackButton, showToolbarButtons)

    public fun actionNavHomeToNavHadis(showBackButton: Boolean = true, screenType: String =
        "Hadis"): NavDirections = ActionNavHomeToNavHadis(showBackButton, screenType)

    public fun actionNavHomeToNavCalender(showBackButton: Boolean = true): NavDirections =
        ActionNavHomeToNavCalender(showBackButton)

    public fun actionNavHomeToNavPrayers(showBackButton: Boolean = true): NavDirections =
        ActionNavHomeToNavPrayers(showBackButton)

    public fun actionNavHomeToNavQuran(showBackButton: Boolean = false, isLastVerse: Boolean =
        false): NavDirections = ActionNavHomeToNavQuran(showBackButton, isLastVerse)

    public fun actionNavHomeToNavZikir(showBackButton: Boolean = true, isLastZikir: Boolean =
        false): NavDirections = ActionNavHomeToNavZikir(showBackButton, isLastZikir)

    public fun actionNavHomeToNavQible(showBackButton: Boolean = false): NavDirections =
        ActionNavHomeToNavQible(showBackButton)

    public fun actionNavHomeToNavNames(showBackButton: Boolean = true): NavDirections =
        ActionNavHomeToNavNames(showBackButton)

    public fun actionNavHomeToMounthlyCalendarFragment(showBackButton: Boolean = true):
        NavDirections = ActionNavHomeToMounthlyCalendarFragment(showBackButton)

    public fun actionNavHomeToNavMessages(showBackButton: Boolean = true): NavDirections =
        ActionNavHomeToNavMessages(showBackButton)

    public fun actionNavHomeToNavMosques(showBackButton: Boolean = true): NavDirections =
        ActionNavHomeToNavMosques(showBackButton)

    /**
     * harf and okunus come before showBackButton, so positional calls must supply both strings
     * first. actionNavHomeToElifBaFragment(null, null) gives null for both keys and shows the back
     * button.
     */
    public fun actionNavHomeToElifBaFragment(
      harf: String?,
      okunus: String?,
      showBackButton: Boolean = true,
    ): NavDirections = ActionNavHomeToElifBaFragment(harf, okunus, showBackButton)

    /**
     * The default matches ActionNavHomeToNavMore, so calling with no arguments hides the back
     * button.
     */
    public fun actionNavHomeToNavMore(showBackButton: Boolean = false): NavDirections =
        ActionNavHomeToNavMore(showBackButton)
  }
}
