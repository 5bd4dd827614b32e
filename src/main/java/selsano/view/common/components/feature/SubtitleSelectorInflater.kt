package selsano.view.common.components.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import selsano.view.databinding.SheetGalvanixSubtitleSelectorBinding

// Inflates the subtitle selector sheet and binds its views.
val SubtitleSelectorInflater: (LayoutInflater, ViewGroup?, Boolean) -> SheetGalvanixSubtitleSelectorBinding =
  SheetGalvanixSubtitleSelectorBinding::inflate
