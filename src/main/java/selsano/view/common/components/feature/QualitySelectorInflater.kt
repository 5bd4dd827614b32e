package selsano.view.common.components.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import selsano.view.databinding.SheetGalvanixQualitySelectorBinding

// Inflates the quality selector sheet and binds its views.
val QualitySelectorInflater: (LayoutInflater, ViewGroup?, Boolean) -> SheetGalvanixQualitySelectorBinding =
  SheetGalvanixQualitySelectorBinding::inflate
