/*
 * This is the first step of the add-or-edit medication reminder flow. It collects a name, an
 * optional dose and one of eight medication types, and the next button stays enabled only while
 * the name is non-blank and a type is chosen. The flow draft arrives as a serialized argument. In
 * add mode the button passes a copy of the draft, with name, type and dose filled in, to the
 * frequency step on the back stack. In edit mode it updates the repository on the IO dispatcher,
 * resyncs reminders, posts a fragment result and pops back. Field values survive view recreation
 * through saved state, the flow draft or the strings captured when the view is destroyed.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationStep1Binding
import com.melvatec.pharmacysubapp.ui.view.HealthActivity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup.ReminderFrequencyFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.SponsorHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationTypeKey
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderScheduler
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import com.melvatec.pharmacysubapp.utils.extentions.PharmacyLogType
import com.melvatec.pharmacysubapp.utils.extentions.logScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderInfoFragment : Fragment(R.layout.fragment_add_medication_step1) {

    private var _binding: FragmentAddMedicationStep1Binding? = null
    /**
     * This throws once onDestroyView has nulled the backing field, so asynchronous code checks
     * _binding directly instead.
     */
    private val binding get() = _binding!!

    /**
     * This holds one of the eight type keys set by the tiles. Null means no type has been chosen
     * yet, which keeps the next button disabled.
     */
    private var selectedMedicationType: String? = null
    /**
     * These are filled in onDestroyView while the fragment instance lives on in the back stack.
     * When the view is recreated, restoreState uses them to refill empty fields, and
     * onSaveInstanceState falls back to them when no view exists.
     */
    private var medicationNameDraft: String = ""
    private var medicationDoseDraft: String = ""

    // Edit modunda geliyorsa true olur
    private var isEditMode: Boolean = false
    /**
     * -1 means there is no existing medication. The edit save path requires a value greater than
     * zero.
     */
    private var editMedicationId: Long = -1L

    /**
     * This is replaced in onViewCreated. An empty draft is used when the argument is missing or is
     * not a MedicationReminderDraft.
     */
    private var flowDraft = MedicationReminderDraft()

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentAddMedicationStep1Binding.bind(view)

        // Akıştaki tüm veriyi argüman (bundle) üzerinden çekiyoruz
        flowDraft = arguments?.getSerializable(ARG_FLOW_DRAFT) as? MedicationReminderDraft
            ?: MedicationReminderDraft()

        // Açılış bayrağını ve düzenlenen ilacın id'sini kaydediyoruz
        isEditMode = flowDraft.isEditMode
        // Both flags must be set before setupToolbar and applyEditModeLayout, because both read
        // them.
        editMedicationId = flowDraft.medicationId

        // Header'daki geri butonunu bağlıyoruz ve Edit moduysa başlığı değiştiriyoruz
        setupToolbar()

        SponsorHelper.bindMedicationReminderStandardBanner(binding.root)

        // Edit modunda ilerleme alanını ve sponsor bilgilerini gizle
        applyEditModeLayout()

        setupMedicationTypeSelection()
        // The name watcher is attached before restoreState, so the setText calls there already
        // re-evaluate the button.
        setupFormValidation()

        restoreState(savedInstanceState)
        applyCurrentSelectionUi()

        if (isEditMode) {
            binding.pillAddNextButton.text = getString(R.string.pill_save)
        }

        // The watcher reacts only to name edits. A type restored from state or the draft triggers
        // no listener, so the button state is recomputed here once.
        updateNextButtonState()
    }

    private fun setupToolbar() {
        val backButton = binding.root.findViewById<View>(R.id.backButton)

        // Geri tuşuna basılınca bir önceki ekrana dönüyoruz
        backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Eğer düzenleme modundaysak, sayfa başlığını değiştirelim
        if (isEditMode || editMedicationId > 0) {
            val toolbar = binding.root.findViewById<View>(R.id.appbarLayout)
            val titleText = toolbar.findViewById<TextView>(R.id.titleText)
            titleText.text = getString(R.string.pill_medication_edit_title)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged only when adding, not when editing.
        if (!isEditMode) {
            logScreen(PharmacyLogType.MEDICATION_REMINDER_ADD_MEDICATION.type)
        }
        // Bottom navigation is hidden while this screen is resumed and shown again in
        // onDestroyView. Both calls do nothing if the host is not a HealthActivity.
        hostActivity()?.setBottomNavigationVisible(false)
    }

    override fun onDestroyView() {
        // The inputs are read here, before _binding is cleared below, so their text survives until
        // restoreState runs on the recreated view.
        medicationNameDraft = binding.medicationNameInput.text?.toString().orEmpty()
        medicationDoseDraft = binding.doseInput.text?.toString().orEmpty()
        hostActivity()?.setBottomNavigationVisible(true)
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When the state is saved after the view is gone, for example while step two is on top,
        // _binding is null and the captured drafts are written instead.
        outState.putString(KEY_MEDICATION_NAME, _binding?.medicationNameInput?.text?.toString() ?: medicationNameDraft)
        outState.putString(KEY_MEDICATION_DOSE, _binding?.doseInput?.text?.toString() ?: medicationDoseDraft)
        // The raw key is stored and is mapped back through MedicationTypeKey.fromStoredKey when it
        // is restored.
        outState.putString(KEY_MEDICATION_TYPE, selectedMedicationType)
    }

    private fun setupMedicationTypeSelection() {
        bindTypeSelection(binding.typeCapsule, binding.typeCapsuleTile, "CAPSULE")
        bindTypeSelection(binding.typeTablet, binding.typeTabletTile, "TABLET")
        bindTypeSelection(binding.typeDrops, binding.typeDropsTile, "DROPS")
        bindTypeSelection(binding.typeSyrup, binding.typeSyrupTile, "SYRUP")
        bindTypeSelection(binding.typeInjection, binding.typeInjectionTile, "INJECTION")
        bindTypeSelection(binding.typeInhaler, binding.typeInhalerTile, "INHALER")
        bindTypeSelection(binding.typeCream, binding.typeCreamTile, "CREAM")
        bindTypeSelection(binding.typeOther, binding.typeOtherTile, "OTHER")
    }

    // Hem seçenek satırı hem de kutucuk aynı tipi seçer
    private fun bindTypeSelection(optionLayout: LinearLayout, tile: FrameLayout, type: String) {
        optionLayout.setOnClickListener { onTypeTileTapped(type) }
        tile.setOnClickListener { onTypeTileTapped(type) }
    }

    private fun setupFormValidation() {
        binding.medicationNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Only the name is watched, because the dose has no effect on whether the button is
            // enabled.
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })

        // Done or a hardware Enter consumes the event and closes the keyboard. Any other action
        // returns false, so default handling continues.
        binding.medicationNameInput.setOnEditorActionListener { _, actionId, event ->
            val isDone = actionId == EditorInfo.IME_ACTION_DONE
            val isEnter = event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (isDone || isEnter) {
                hideKeyboardAndClearFocus()
                return@setOnEditorActionListener true
            }
            false
        }

        // This mirrors the name field's handling for the dose input.
        binding.doseInput.setOnEditorActionListener { _, actionId, event ->
            val isDone = actionId == EditorInfo.IME_ACTION_DONE
            val isEnter = event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (isDone || isEnter) {
                hideKeyboardAndClearFocus()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.pillAddNextButton.setOnClickListener {
            // Buton devre dışıysa işlem yapma
            if (!binding.pillAddNextButton.isEnabled) return@setOnClickListener

            // Name and dose are trimmed before they are used, so "  Aspirin " becomes "Aspirin".
            val name = binding.medicationNameInput.text?.toString()?.trim().orEmpty()
            val type = selectedMedicationType ?: "OTHER"
            val dose = binding.doseInput.text?.toString()?.trim().orEmpty()

            // Edit mode with an id of -1 falls through to the add path and pushes step two.
            if (isEditMode && editMedicationId > 0L) {
                saveMedicationInfoEdit(
                    medicationId = editMedicationId,
                    medicationName = name,
                    medicationType = type,
                    dose = dose
                )
            } else {
                // Replacing the container destroys this fragment's view, which triggers the draft
                // capture in onDestroyView. Adding to the back stack under TAG_STEP2 lets back
                // return here.
                parentFragmentManager.commit {
                    replace(R.id.pillFlowContainer, ReminderFrequencyFragment.newInstance(
                        flowDraft.copy(
                            medicationName = name,
                            medicationType = type,
                            medicationDose = dose
                        )
                    ), TAG_STEP2)
                    addToBackStack(TAG_STEP2)
                }
            }
        }
    }

    private fun saveMedicationInfoEdit(medicationId: Long, medicationName: String, medicationType: String, dose: String) {
        // Save butonuna basılınca yükleme bitene kadar butonu devre dışı bırak
        binding.pillAddNextButton.isEnabled = false

        // The application context is taken on the main thread before launching, so the IO block
        // never calls requireContext, which could throw after detachment, and the repository and
        // scheduler don't hold the fragment's context.
        val appContext = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            // Any exception from the update or the sync becomes a failed result. The sync runs
            // only if the update did not throw.
            val result = runCatching {
                val repository = MedicationReminderRepository(appContext)
                repository.updateMedicationInfo(medicationId, medicationName, medicationType, dose)
                // Edit sonrası hatırlatma planlarını yeniden senkronize et
                MedicationReminderScheduler.syncNextSevenDaysNow(appContext)
            }
            // whenStarted suspends until the lifecycle is at least STARTED, so the back-stack pop
            // and the toast are not run while the fragment is stopped. If the view was destroyed
            // meanwhile, nothing is done.
            whenStarted {
                if (_binding == null) return@whenStarted
                if (result.isSuccess) {
                    // Güncellenen ilacın id'sini sonuç olarak bildir ve bir önceki ekrana dön
                    parentFragmentManager.setFragmentResult(
                        "request_medication_updated",
                        Bundle().apply { putLong("result_updated_medication_id", medicationId) }
                    )
                    parentFragmentManager.popBackStack()
                } else {
                    // The button is re-enabled so that the user can retry the save.
                    binding.pillAddNextButton.isEnabled = true
                    android.widget.Toast.makeText(requireContext(), getString(R.string.pill_save_error), android.widget.Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun onTypeTileTapped(type: String) {
        // Kullanıcı ilaç tipini seçtiğinde yazı kutularından odağı (focus) çek ve klavyeyi kapat
        hideKeyboardAndClearFocus()

        selectedMedicationType = type
        renderSelectedType()
        updateNextButtonState()
    }

    private fun applyCurrentSelectionUi() {
        // With no type chosen, the tiles keep their layout-defined backgrounds.
        if (selectedMedicationType != null) {
            renderSelectedType()
        }
    }

    private fun renderSelectedType() {
        // All eight tiles are redrawn, so the previously selected tile goes back to the default
        // background. A key that matches none leaves every tile in the default state.
        listOf(
            binding.typeCapsuleTile to "CAPSULE",
            binding.typeTabletTile to "TABLET",
            binding.typeDropsTile to "DROPS",
            binding.typeSyrupTile to "SYRUP",
            binding.typeInjectionTile to "INJECTION",
            binding.typeInhalerTile to "INHALER",
            binding.typeCreamTile to "CREAM",
            binding.typeOtherTile to "OTHER"
        ).forEach { (tile, value) ->
            val selected = value == selectedMedicationType
            tile.setBackgroundResource(
                if (selected) R.drawable.bg_pill_option_selected else R.drawable.bg_pill_option_default
            )
        }
    }

    private fun updateNextButtonState() {
        // A whitespace-only name counts as empty: "   " trims to "", so the button stays disabled.
        val hasName = binding.medicationNameInput.text?.toString()?.trim().isNullOrEmpty().not()
        val hasType = selectedMedicationType != null
        val isEnabled = hasName && hasType
        val color = if (isEnabled) R.color.pillReminderNextEnabled else R.color.pillReminderNextDisabled
        val finalColor = requireContext().getColor(color)

        binding.pillAddNextButton.isEnabled = isEnabled
        // The tint is set to match the enabled state, using the enabled and disabled colors chosen
        // above.
        binding.pillAddNextButton.backgroundTintList = ColorStateList.valueOf(finalColor)
    }

    // Klavyeyi kapatan ve yazı kutularındaki odağı temizleyen yardımcı fonksiyon
    private fun hideKeyboardAndClearFocus() {
        binding.medicationNameInput.clearFocus()
        binding.doseInput.clearFocus()
        // If no view has focus, the root view supplies a window token from this fragment's window.
        val view = requireActivity().currentFocus ?: binding.root
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Düzenleme modunda ilerleme alanını, sponsor görselini ve soru metnini gizler.
     */
    private fun applyEditModeLayout() {
        if (!isEditMode) return

        // Each lookup uses a safe call, so a view that is absent from the layout is simply
        // skipped.
        binding.root.findViewById<android.view.View>(R.id.progressContainer)?.visibility = android.view.View.GONE
        binding.root.findViewById<android.view.View>(R.id.sponsorImage)?.visibility = android.view.View.GONE
        binding.root.findViewById<android.view.View>(R.id.questionText)?.visibility = android.view.View.GONE
    }

    private fun hostActivity(): HealthActivity? {
        return activity as? HealthActivity
    }

    /**
     * The priority order is the saved bundle first, then the flow draft, then the strings captured
     * in onDestroyView.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        // Kaydedilmiş durum varsa bundle üzerinden geri yükle
        if (savedInstanceState != null) {
            binding.medicationNameInput.setText(savedInstanceState.getString(KEY_MEDICATION_NAME).orEmpty())
            binding.doseInput.setText(savedInstanceState.getString(KEY_MEDICATION_DOSE).orEmpty())
            selectedMedicationType = savedInstanceState.getString(KEY_MEDICATION_TYPE)?.let { MedicationTypeKey.fromStoredKey(it) }
            // Once a saved bundle exists, the draft and the captured strings are not consulted,
            // even for fields that are empty.
            return
        }
        // Aksi halde FlowDraft üzerinden veriyi geri bas
        if (!flowDraft.medicationName.isNullOrBlank()) {
            binding.medicationNameInput.setText(flowDraft.medicationName)
        }
        if (!flowDraft.medicationDose.isNullOrBlank()) {
            binding.doseInput.setText(flowDraft.medicationDose)
        }
        // When the view is recreated from the back stack, the field still holds the user's choice,
        // so the draft's type does not overwrite it.
        if (selectedMedicationType == null && !flowDraft.medicationType.isNullOrBlank()) {
            selectedMedicationType = MedicationTypeKey.fromStoredKey(flowDraft.medicationType)
        }

        // Alanlar hâlâ boşsa view yok edilirken saklanan taslak değerleri kullan
        if (binding.medicationNameInput.text.isNullOrBlank() && medicationNameDraft.isNotBlank()) {
            binding.medicationNameInput.setText(medicationNameDraft)
        }
        if (binding.doseInput.text.isNullOrBlank() && medicationDoseDraft.isNotBlank()) {
            binding.doseInput.setText(medicationDoseDraft)
        }
    }

    companion object {
        private const val ARG_FLOW_DRAFT = "arg_flow_draft"

        /**
         * Verilen medicationId ile ReminderInfoFragment'ı başlatır.
         */
        fun newInstance(medicationId: Long): ReminderInfoFragment {
            // This wraps the id in a draft whose other fields take their defaults.
            return newInstance(MedicationReminderDraft(medicationId = medicationId))
        }

        /**
         * The draft travels inside the arguments Bundle through putSerializable, so it must be
         * Serializable.
         */
        fun newInstance(flowDraft: MedicationReminderDraft): ReminderInfoFragment {
            return ReminderInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FLOW_DRAFT, flowDraft)
                }
            }
        }
        /**
         * These keys are used for the saved-state bundle written in onSaveInstanceState and read
         * in restoreState.
         */
        const val KEY_MEDICATION_NAME = "key_medication_name"
        const val KEY_MEDICATION_DOSE = "key_medication_dose"
        const val KEY_MEDICATION_TYPE = "key_medication_type"
        /**
         * The same value serves as both the fragment tag and the back-stack entry name for step
         * two.
         */
        const val TAG_STEP2 = "add_medication_step_2"
    }
}
