/*
 * Shows a bottom sheet where the user chooses between a list view and a mushaf view of the Quran.
 * The choice starts from the constructor flag. Each tap on an option updates selectedIsMushaf and
 * repaints both options through updateUI. Only the continue button passes the current value to
 * onSelected and then closes; the close button closes without calling it. The sheet opens fully
 * expanded in onStart.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetQuranViewTypeBinding

class QuranViewTypeBottomSheet(
    private var isMushafInitial: Boolean = false,
    private val onSelected: (isMushaf: Boolean) -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetQuranViewTypeBinding
    // Holds the pending choice, where false means the list view. Only updateUI and
    // confirmSelection read it, and the confirmed value is whatever it holds when continue is
    // pressed.
    private var selectedIsMushaf = isMushafInitial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its data and callbacks were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container.
        binding = BottomSheetQuranViewTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? com.google.android.material.bottomsheet.BottomSheetDialog
        // Forces the sheet fully open, not the behaviour's default state, each time the dialog
        // starts; the safe cast makes this a no-op for any other dialog type.
        dialog?.behavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paints the starting choice before any listener exists. It needs binding, which
        // onCreateView has already set.
        updateUI()

        binding.layoutList.setOnClickListener { selectListType() }
        binding.layoutMushaf.setOnClickListener { selectMushafType() }
        binding.btnContinue.setOnClickListener { confirmSelection() }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    // This is public, but it reaches binding through updateUI, so it must only run after the view
    // has been created.
    fun selectListType() {
        selectedIsMushaf = false
        updateUI()
    }

    fun selectMushafType() {
        selectedIsMushaf = true
        updateUI()
    }

    // If the user never tapped an option, this reports isMushafInitial unchanged.
    fun confirmSelection() {
        onSelected(selectedIsMushaf)
        dismiss()
    }

    // Sets both options on every call, the chosen and the other one, so the result never depends
    // on the previous state. requireContext throws if the fragment is detached.
    private fun updateUI() {
        val context = requireContext()
        val colorSelected = context.getColor(R.color.primary_color)
        val colorMushaf = "#A97C50".toColorInt()
        val colorUnselected = "#D1D1D1".toColorInt()

        val bgUnselected = context.getDrawable(R.drawable.bg_unselected_type)
        val bgSelectedList = context.getDrawable(R.drawable.bg_selected_list)
        val bgSelectedMushaf = context.getDrawable(R.drawable.bg_selected_mushaf)

        if (!selectedIsMushaf) {
            // Selected: List
            binding.imgList.background = bgSelectedList
            binding.icListTop.imageTintList = ColorStateList.valueOf(colorSelected)
            binding.icListBottom.imageTintList = ColorStateList.valueOf(colorSelected)

            binding.imgMushaf.background = bgUnselected
            binding.icMushafTop.imageTintList = ColorStateList.valueOf(colorUnselected)
            binding.icMushafBottom.imageTintList = ColorStateList.valueOf(colorUnselected)
        } else {
            // Selected: Mushaf
            binding.imgMushaf.background = bgSelectedMushaf
            // The mushaf option uses its own fixed tint, while the list option uses the theme's
            // primary colour.
            binding.icMushafTop.imageTintList = ColorStateList.valueOf(colorMushaf)
            binding.icMushafBottom.imageTintList = ColorStateList.valueOf(colorMushaf)

            binding.imgList.background = bgUnselected
            binding.icListTop.imageTintList = ColorStateList.valueOf(colorUnselected)
            binding.icListBottom.imageTintList = ColorStateList.valueOf(colorUnselected)
        }
    }
}
