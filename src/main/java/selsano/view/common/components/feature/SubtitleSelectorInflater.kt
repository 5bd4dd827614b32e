/*
 * A singleton function object matching the generated subtitle binding's inflate signature. It can
 * therefore be handed to code that expects an (inflater, parent, attachToParent) inflater for this
 * sheet.
 */
package selsano.view.common.components.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import selsano.view.databinding.SheetGalvanixSubtitleSelectorBinding

// Inflates the subtitle selector sheet and binds its views.
object SubtitleSelectorInflater : (LayoutInflater, ViewGroup?, Boolean) -> SheetGalvanixSubtitleSelectorBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
    SheetGalvanixSubtitleSelectorBinding.inflate(inflater, parent, attachToParent)
}
