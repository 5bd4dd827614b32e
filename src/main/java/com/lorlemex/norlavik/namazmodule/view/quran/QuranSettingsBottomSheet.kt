/*
 * Lets the user choose a Quran text size, a reciter name and, in mushaf mode, a vertical or
 * horizontal page direction. The constructor values preselect the toggle buttons in onViewCreated.
 * Pressing save maps the checked size button back to 18, 24 or 32, reads the direction and the
 * reciter text, hands all three to onSave and closes the sheet. The close button dismisses without
 * calling onSave.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetQuranSettingsBinding

class QuranSettingsBottomSheet(
    private val isMushafMode: Boolean = false,
    private val currentSize: Float = 24f,
    private val isVertical: Boolean = false,
    private val onSave: (Float, Boolean, String) -> Unit = { _, _, _ -> }
) : BottomSheetDialogFragment() {

    // Assigned in onCreateView, so onSaveClicked must not run before the view exists or the access
    // throws.
    private lateinit var binding: BottomSheetQuranSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its data and callbacks were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetQuranSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isMushafMode) {
            binding.layoutTransitionSetting.visibility = View.VISIBLE
            if (isVertical) {
                binding.toggleGroupDirection.check(R.id.btn_dir_vertical)
            } else {
                binding.toggleGroupDirection.check(R.id.btn_dir_horizontal)
            }
        } else {
            binding.layoutTransitionSetting.visibility = View.GONE
        }

        // This is an exact float match: a size such as 20f checks no button, and saving then falls
        // to the else branch and reports 24f.
        when (currentSize) {
            18f -> binding.toggleGroupTextSize.check(R.id.btn_size_small)
            24f -> binding.toggleGroupTextSize.check(R.id.btn_size_medium)
            32f -> binding.toggleGroupTextSize.check(R.id.btn_size_large)
        }

        binding.btnSave.setOnClickListener { onSaveClicked() }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    fun onSaveClicked() {
        val selectedId = binding.toggleGroupTextSize.checkedButtonId
        val size = when (selectedId) {
            R.id.btn_size_small -> 18f
            R.id.btn_size_medium -> 24f
            R.id.btn_size_large -> 32f
            else -> 24f
        }

        // Outside mushaf mode the direction group is hidden, so the incoming isVertical is passed
        // back unchanged.
        val vertical = if (isMushafMode) {
            binding.toggleGroupDirection.checkedButtonId == R.id.btn_dir_vertical
        } else {
            isVertical
        }

        // Taken as typed, with no check on its content.
        val reciter = binding.actReciter.text.toString()

        onSave(size, vertical, reciter)
        dismiss()
    }
}
