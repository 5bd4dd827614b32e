package prefs

import androidx.preference.Preference

/** Gives the summary line shown under a preference. */
interface SummarySource {
    fun summaryFor(preference: Preference?): CharSequence?
}
