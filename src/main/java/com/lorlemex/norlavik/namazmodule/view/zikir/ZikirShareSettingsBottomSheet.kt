/*
 * A bottom sheet for choosing how many times a zikir repeats, either by checking one of four
 * preset buttons or by typing a count, before handing that count and the zikir to
 * ZikirShareBottomSheet. The buttons and the text watcher both write the same `value` field, and
 * each one clears the other's state, so only the latest choice is kept. Save dismisses this sheet
 * and opens the share sheet, while close and cancel only dismiss it.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetZikirShareSettingsBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZikirShareSettingsBottomSheet(var zikirModel: ZikirModel = ZikirModel(null, null, null, null, null, null, imageUrl = null)) : BaseBottomSheet() {

    private lateinit var binding: BottomSheetZikirShareSettingsBinding
    /**
     * Holds the repeat count as text. It starts as "99" to match the btn99 check made in
     * setupToggleButtons.
     */
    private var value: String = "99"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its zikir was never saved, so the
        // sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetZikirShareSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToggleButtons()

        // A typed count clears the preset buttons; clearing the text selects 99 again
        binding.repeatEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is counted as zero length, so it takes the else branch.
                val length = s?.length ?: 0
                val toggleButtons =
                    listOf(binding.btn33, binding.btn99, binding.btn100, binding.btnUnlimited)

                if (length > 0) {
                    toggleButtons.forEach { it.isChecked = false }
                    // The typed text is stored as it stands, with no numeric parsing here.
                    value = s.toString()
                } else {
                    // A nonzero `before` means characters were deleted, as in typing "7" and then
                    // erasing it, which restores 99. The setText("") in selectToggleButton on an
                    // already empty field gives before = 0, so it skips this branch.
                    if (before != 0) {
                        binding.btn99.isChecked = true
                        value = "99"
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.closeButton.setOnClickListener { closeSheet() }
        binding.cancelButton.setOnClickListener { cancelSheet() }
        binding.saveButton.setOnClickListener { saveAndShare() }
    }

    private fun setupToggleButtons() {
        val toggleButtons = listOf(binding.btn33, binding.btn99, binding.btn100, binding.btnUnlimited)

        toggleButtons.forEach { button ->
            button.setOnClickListener { selectToggleButton(toggleButtons, button) }
        }

        // Set before the text watcher is attached, so this initial check fires no watcher logic.
        binding.btn99.isChecked = true
    }

    fun selectToggleButton(toggleButtons: List<MaterialButton>, selectedButton: MaterialButton) {
        // Clearing the text lets the preset win over any typed count. This fires onTextChanged
        // with zero length, which may check 99, so the buttons are set after it.
        binding.repeatEditText.setText("") // Reset editText
        toggleButtons.forEach { it.isChecked = false }
        selectedButton.isChecked = true
        // The button's label text becomes the shared count.
        value = selectedButton.text.toString()
    }

    fun closeSheet() {
        dismiss()
    }

    fun cancelSheet() {
        dismiss()
    }

    fun saveAndShare() {
        // The next sheet is shown through the activity's fragment manager, because this sheet is
        // being dismissed.
        dismiss()
        requireActivity().supportFragmentManager.showDialogFragment(ZikirShareBottomSheet(value, zikirModel))
    }
}
