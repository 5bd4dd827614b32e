/*
 * Shows a bottom sheet for choosing between English and Turkish, with the current language from
 * getLanguage preselected. Confirming stores "en" or "tr" under "selected_language" in
 * AppUtils.prefs when those preferences exist, then runs the caller's callback and dismisses. The
 * callback is held only as a constructor parameter, so an instance rebuilt from saved state has
 * none and closes itself in onCreate.
 */
package com.lorlemex.norlavik.namazmodule.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import a.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetLanguageBinding
import com.lorlemex.norlavik.namazmodule.view.base.getLanguage

class LanguageBottomSheet(val onLanguageSelected: () -> Unit = {}) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its callback was not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value other than "en" preselects Turkish.
        if (getLanguage() == "en") {
            binding.radioEnglish.isChecked = true
        } else {
            binding.radioTurkish.isChecked = true
        }
        binding.closeButton.setOnClickListener {
            this.dismiss()
        }
        binding.confirmButton.setOnClickListener { confirmLanguage() }
    }

    fun confirmLanguage() {
        // If neither radio button is checked, the choice falls through to "tr".
        val selectedLanguage = if (binding.radioEnglish.isChecked) "en" else "tr"
        // The choice is only stored once the preferences have been set up
        val prefs = try {
            AppUtils.prefs
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // commit writes synchronously, so the value is stored before the callback runs, and
        // MoreFragment's callback recreates the activity.
        prefs?.edit()
            ?.putString("selected_language", selectedLanguage)
            ?.commit()
        // The callback still runs when the preferences were unavailable and nothing was stored.
        onLanguageSelected.invoke()
        this.dismiss()
    }
}
