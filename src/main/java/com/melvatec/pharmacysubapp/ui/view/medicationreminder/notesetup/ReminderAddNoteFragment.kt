/*
 * Shows the last, note-taking step of a medication reminder flow and then either creates the
 * medication with its plan or updates the note of an existing medication. onViewCreated reads a
 * serialized draft from the arguments and decides whether this is an edit, using the draft first
 * and an "edit_medication_<id>" back stack entry second. It then builds the toolbar, header,
 * content, restored text and click handlers, in that order. The Next/Save button starts one of two
 * background writes, and isSaving blocks repeat clicks while a write runs. On success each write
 * sends a fragment result to the parent fragment manager and pops back out of the flow.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationNoteBinding
import com.melvatec.pharmacysubapp.ui.view.HealthActivity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog.PillFlowExitConfirmationDialog
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.SponsorHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationTypeKey
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderScheduler
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

import kotlin.math.roundToInt

class ReminderAddNoteFragment : Fragment(R.layout.fragment_add_medication_note) {

    companion object {
        /**
         * Enforced by a LengthFilter on the input and passed to the counter string, so typing or
         * restored text stops at 200 characters.
         */
        private const val NOTE_MAX_LENGTH = 200
        private const val KEY_NOTE_TEXT = "key_note_text"

        /**
         * Stores the draft under "arg_flow_draft", the same key onViewCreated reads back, so the
         * draft has to be Serializable.
         */
        fun newInstance(draft: MedicationReminderDraft): ReminderAddNoteFragment {
            return ReminderAddNoteFragment().apply {
                arguments = Bundle().apply { putSerializable("arg_flow_draft", draft) }
            }
        }
    }

    private var _binding: FragmentAddMedicationNoteBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, and any access outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set before a background write starts and cleared only on failure, because a successful write
     * leaves the screen.
     */
    private var isSaving = false
    /**
     * Holds the text captured in onDestroyView so that onSaveInstanceState still has the note once
     * the view is gone, for example while this fragment sits on the back stack.
     */
    private var noteDraft: String = ""
    private var flowDraft: MedicationReminderDraft = MedicationReminderDraft()
    private var isEditMode = false
    /**
     * -1 means no medication is being edited, and both edit paths require a positive id.
     */
    private var editMedicationId: Long = -1L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationNoteBinding.bind(view)
        // A missing argument, or one of the wrong type, falls back to an empty draft instead of
        // failing.
        flowDraft = arguments?.getSerializable("arg_flow_draft") as? MedicationReminderDraft ?: MedicationReminderDraft()
        isEditMode = flowDraft.isEditMode
        editMedicationId = flowDraft.medicationId
        // Must run before setupToolbar and applyEditModeLayout, because both of them read the edit
        // flags resolved here.
        resolveEditContextFromBackStack()

        setupToolbar()
        SponsorHelper.bindMedicationReminderStandardBanner(binding.root)
        applyEditModeLayout()
        setupHeader()
        setupContent()
        // Runs after setupContent so the length filter and the counter watcher already apply to
        // the restored text.
        restoreState(savedInstanceState)
        setupActions()
    }

    override fun onResume() {
        super.onResume()
        (activity as? HealthActivity)?.setBottomNavigationVisible(false)
    }

    override fun onDestroyView() {
        (activity as? HealthActivity)?.setBottomNavigationVisible(true)
        // The text is read before the binding is cleared, since it can't be reached afterwards.
        noteDraft = _binding?.noteInput?.text?.toString().orEmpty()
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The live input wins, and noteDraft is used only when the view no longer exists.
        outState.putString(KEY_NOTE_TEXT, _binding?.noteInput?.text?.toString() ?: noteDraft)
    }

    private fun setupToolbar() {
        binding.root.findViewById<View>(R.id.backButton).setOnClickListener { onBackClick(it) }
        binding.root.findViewById<View?>(R.id.flowCloseButton)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { onCloseClick(it) }
        }
        // The title changes when either condition holds, while applyEditModeLayout checks
        // isEditMode alone.
        if (isEditMode || editMedicationId > 0L) {
            findToolbarTitleText()?.setText(R.string.pill_medication_edit_title)
        }
    }

    private fun applyEditModeLayout() {
        if (isEditMode) {
            binding.root.findViewById<View?>(R.id.progressContainer)?.visibility =
                View.GONE
            binding.root.findViewById<View?>(R.id.sponsorImage)?.visibility = View.GONE
        }
    }

    /**
     * Looks for the title only inside the app bar, and returns null if either view is missing.
     */
    private fun findToolbarTitleText(): TextView? =
        binding.root.findViewById<View?>(R.id.appbarLayout)
            ?.findViewById(R.id.titleText)

    private fun setupHeader() {
        val progressTrack = binding.root.findViewById<View>(R.id.progressTrack)
        val progressFill = binding.root.findViewById<View>(R.id.progressFill)
        val stepText = binding.root.findViewById<TextView>(R.id.stepText)

        // Last step of the flow: the fill covers the whole track.
        fun applyProgress() {
            // The factor 1.0 makes the fill as wide as the track, so a 320 px track gives a 320 px
            // fill.
            val fillWidth = progressTrack.width * 1.0f
            progressFill.updateLayoutParams<ViewGroup.LayoutParams> { width = fillWidth.roundToInt() }
        }

        // Before layout the track's width is still 0, so the fill is sized only once the track has
        // a settled size.
        if (progressTrack.isLaidOut && !progressTrack.isLayoutRequested) {
            applyProgress()
        } else {
            progressTrack.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on its first call so that later layout passes don't resize the fill
                    // again.
                    progressTrack.removeOnLayoutChangeListener(this)
                    applyProgress()
                }
            })
        }

        stepText.text = "4/4"
    }

    private fun setupContent() {
        // A blank summary leaves the layout's default text, and any other summary is shown wrapped
        // in quotes.
        flowDraft.summary.takeIf(String::isNotBlank)?.let { binding.summaryText.text = "\"$it\"" }
        binding.noteInput.filters = arrayOf(InputFilter.LengthFilter(NOTE_MAX_LENGTH))
        binding.noteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateNoteCounter()
            }
        })
        // The note is optional, so the button starts enabled whatever the input holds.
        binding.pillAddNextButton.isEnabled = true
        binding.pillAddNextButton.backgroundTintList = ColorStateList.valueOf(
            requireContext().getColor(R.color.pillReminderNextEnabled)
        )
        if (isEditMode) {
            binding.pillAddNextButton.text = getString(R.string.pill_save)
        }
        updateNoteCounter()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Text saved on recreation takes priority over the note stored in the draft, even when the
        // saved text is empty.
        if (savedInstanceState != null) {
            binding.noteInput.setText(savedInstanceState.getString(KEY_NOTE_TEXT).orEmpty())
            updateNoteCounter()
            return
        }

        val savedNote = flowDraft.note
        if (!savedNote.isNullOrBlank()) {
            binding.noteInput.setText(savedNote)
        }
        updateNoteCounter()
    }

    private fun setupActions() {
        binding.noteInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
                true
            } else {
                false
            }
        }

        binding.pillAddNextButton.setOnClickListener {
            if (isSaving) {
                return@setOnClickListener
            }

            hideKeyboard()
            if (isEditMode) {
                updateMedicationNoteEdit()
            } else {
                saveMedicationToLocalDb()
            }
        }
    }

    private fun updateNoteCounter() {
        // A null text counts as length 0, and the counter is updated again on every edit through
        // the watcher.
        val length = binding.noteInput.text?.length ?: 0
        binding.noteCounterText.text = getString(R.string.pill_note_counter, length, NOTE_MAX_LENGTH)
    }

    private fun saveMedicationToLocalDb() {
        val medicationName = flowDraft.medicationName
        val medicationTypeKey = MedicationTypeKey.fromStoredKey(flowDraft.medicationType)
        val medicationDose = flowDraft.medicationDose
        val planDraft = flowDraft.toPlanDraft()
        // The note is trimmed, and a whitespace-only note becomes null, so no note text is stored.
        val noteText = binding.noteInput.text?.toString().orEmpty().trim().ifBlank { null }
        // Builds a new list that holds the same dose item objects.
        val doseItems = flowDraft.doseItems.map { it }

        // With a blank name nothing is saved and no message is shown, and the button stays
        // enabled.
        if (medicationName.isBlank()) {
            return
        }

        isSaving = true
        binding.pillAddNextButton.isEnabled = false

        val appContext = requireContext().applicationContext

        // The repository and scheduler get the application context, so the background work doesn't
        // keep a reference to the fragment's context.
        lifecycleScope.launch(Dispatchers.IO) {
            // The schedule sync has its own runCatching, so a sync failure after a committed
            // write does not report the save as failed.
            runCatching {
                val repository = MedicationReminderRepository(appContext)
                repository.createMedicationWithPlan(
                    medicationName,
                    medicationTypeKey,
                    medicationDose,
                    planDraft,
                    noteText,
                    doseItems
                )
                runCatching { MedicationReminderScheduler.syncNextSevenDaysNow(appContext) }
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // The parent learns that a medication now exists, then the pop removes every
                    // entry up to and including "add_medication_step_1", which closes the whole
                    // add flow.
                    parentFragmentManager.setFragmentResult(
                        "request_key_add_medication_saved",
                        bundleOf("result_has_medication" to true)
                    )
                    parentFragmentManager.popBackStack(
                        "add_medication_step_1",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    // Re-enables the button so the user can try the save again.
                    isSaving = false
                    binding.pillAddNextButton.isEnabled = true
                    Toast.makeText(
                        requireContext(),
                        "Kaydetme sırasında hata oluştu.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun updateMedicationNoteEdit() {
        // Without a positive id the click does nothing, and the button stays enabled.
        if (editMedicationId <= 0L) {
            return
        }

        val noteText = binding.noteInput.text?.toString().orEmpty().trim().ifBlank { null }
        isSaving = true
        binding.pillAddNextButton.isEnabled = false

        val appContext = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            // The note update and the schedule sync share one runCatching, so if the sync throws
            // after the note is written, the screen still reports an error.
            val result = runCatching {
                val repository = MedicationReminderRepository(appContext)
                repository.updateMedicationNote(editMedicationId, noteText)
                MedicationReminderScheduler.syncNextSevenDaysNow(appContext)
            }
            withContext(Dispatchers.Main) {
                // The view may already be gone when the update finishes.
                if (_binding == null) {
                    return@withContext
                }
                if (result.isFailure) {
                    isSaving = false
                    binding.pillAddNextButton.isEnabled = true
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.pill_save_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@withContext
                }
                // Passes the edited id so that the listener can refresh that one medication.
                parentFragmentManager.setFragmentResult(
                    "request_medication_updated",
                    Bundle().apply {
                        putLong("result_updated_medication_id", editMedicationId)
                    }
                )
                // Flag 0 pops down to the "edit_medication_<id>" entry but keeps it. If no such
                // entry exists, a single pop is used instead. Sent to the background meanwhile, the
                // screen pops once it is back, after the fragment manager's state change.
                @Suppress("DEPRECATION")
                lifecycleScope.launchWhenResumed {
                    yield()
                    if (!parentFragmentManager.popBackStackImmediate("edit_medication_$editMedicationId", 0)) {
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    private fun resolveEditContextFromBackStack() {
        // An edit context from the draft wins, and the back stack is searched only when that
        // context is incomplete.
        if (isEditMode && editMedicationId > 0L) return
        // Scans from the newest entry to the oldest, so the nearest edit entry is used, for
        // example "edit_medication_42" gives id 42. A suffix that isn't a number is skipped.
        for (index in parentFragmentManager.backStackEntryCount - 1 downTo 0) {
            val name = parentFragmentManager.getBackStackEntryAt(index).name ?: continue
            if (name.startsWith("edit_medication_")) {
                editMedicationId = name.substringAfter("edit_medication_").toLongOrNull() ?: continue
                isEditMode = true
                return
            }
        }
    }

    private fun hideKeyboard() {
        binding.noteInput.clearFocus()
        // The window token comes from the focused view, or from the root when nothing holds focus.
        val view = requireActivity().currentFocus ?: binding.root
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun onBackClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onCloseClick(view: View) {
        showExitConfirmationDialog()
    }

    private fun showExitConfirmationDialog() {
        PillFlowExitConfirmationDialog(
            requireContext(),
            { exitCurrentFlow() }
        ).show()
    }

    private fun exitCurrentFlow() {
        // An edit pops down to its "edit_medication_<id>" entry and keeps it, while an add removes
        // everything through the first step. If the named entry isn't found, popBackStackImmediate
        // returns false and a single pop is used.
        val exited = if (isEditMode && editMedicationId > 0L) {
            parentFragmentManager.popBackStackImmediate(
                "edit_medication_$editMedicationId",
                0
            )
        } else {
            parentFragmentManager.popBackStackImmediate(
                "add_medication_step_1",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        if (!exited) {
            parentFragmentManager.popBackStack()
        }
    }

}
