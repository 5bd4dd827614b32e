/*
 * A singleton function object with the same (inflater, parent, attachToParent) shape as the
 * generated binding's inflate. It can therefore be passed wherever that function type is expected,
 * such as a base sheet that needs an inflater.
 */
package selsano.view.common.components.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import selsano.view.databinding.SheetGalvanixQualitySelectorBinding

// Inflates the quality selector sheet and binds its views.
object QualitySelectorInflater : (LayoutInflater, ViewGroup?, Boolean) -> SheetGalvanixQualitySelectorBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
    SheetGalvanixQualitySelectorBinding.inflate(inflater, parent, attachToParent)
}
