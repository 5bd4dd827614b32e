/*
 * Shows one NamesModel in a bottom sheet dialog and shares a screenshot of its card. onViewCreated
 * fills the text views from the constructor argument and wires the share button. It then reaches
 * into the dialog's design_bottom_sheet container, clears its background, expands it and stretches
 * it to the window height. The name is held only as a constructor property, so a recreated
 * instance has nothing to show.
 */
package com.lorlemex.norlavik.namazmodule.view.names

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetShareNameBinding
import com.lorlemex.norlavik.namazmodule.model.NamesModel
import com.lorlemex.norlavik.namazmodule.view.base.getScreenShotFromView
import com.lorlemex.norlavik.namazmodule.view.base.shareImage
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.R

@AndroidEntryPoint
class NamesShareBottomSheet(val name: NamesModel = NamesModel(0, "", "", "", "", "")) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read from onViewCreated and the share click, which both run
     * after it.
     */
    private lateinit var binding: BottomSheetShareNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its data and callbacks were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetShareNameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentName = name

        binding.titleTextview.text = currentName.transliteration
        binding.arabicTextview.text = currentName.name
        binding.descTextview.text = currentName.description

        // Share a screenshot of the name card
        binding.shareButton.setOnClickListener {
            val shareLayout = binding.shareLayout
            // The bitmap comes from shareLayout only, not the whole sheet, so the share button is
            // in the image only if it sits inside that layout.
            shareImage(shareLayout.getScreenShotFromView(), requireContext())
        }
        // The safe cast gives null when there is no dialog or the container is not a FrameLayout,
        // and then the sheet keeps its default background, state and height.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            // Expanding right away skips the collapsed peek height.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            val layoutParams = bottomSheet.layoutParams
            val windowHeight = getWindowHeight()
            if (layoutParams != null) {
                // For example, a display reporting 2340 pixels high makes the sheet container 2340
                // pixels tall.
                layoutParams.height = windowHeight
            }
            bottomSheet.layoutParams = layoutParams
        }
    }

    private fun getWindowHeight(): Int { // Window height in pixels
        val displayMetrics = DisplayMetrics()
        // requireActivity throws if the sheet is no longer attached, and the height comes from the
        // default display's metrics.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
