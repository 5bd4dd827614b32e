/*
 * Inflates the playback speed sheet layout and builds its binding from the root and two required
 * child views, fitting the three-argument inflater function shape. Each child is looked up in
 * turn; the first one missing is reported, and the call returns null.
 */
package selsano.view.common.components.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.events.ViewFinder
import com.google.android.material.chip.ChipGroup
import errors.ErrorReporter
import selsano.view.R
import selsano.view.databinding.SheetGalvanixPlaybackSpeedsBinding

object PlaybackSpeedsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SheetGalvanixPlaybackSpeedsBinding?> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SheetGalvanixPlaybackSpeedsBinding? {
        val view = inflater.inflate(R.layout.sheet_galvanix_playback_speeds, parent, false)
        // A null parent with attachToParent set throws here.
        if (attachToParent) parent!!.addView(view)

        val idChipGroupSpeed = R.id.chipGroupSpeed
        val chipGroupSpeed = ViewFinder.findChildViewById(idChipGroupSpeed, view) as ChipGroup?
        if (chipGroupSpeed == null) return fail(idChipGroupSpeed, view)

        val idViewClose = R.id.viewClose
        val viewClose = ViewFinder.findChildViewById(idViewClose, view) as View?
        if (viewClose == null) return fail(idViewClose, view)

        return SheetGalvanixPlaybackSpeedsBinding(view as LinearLayout, chipGroupSpeed, viewClose)
    }

    /**
     * Declared Nothing? so callers can return its null directly in place of a binding.
     */
    private fun fail(id: Int, view: View): Nothing? {
        val name = view.resources.getResourceName(id)
        ErrorReporter.raise("Missing required view with ID: $name")
        return null
    }

}
