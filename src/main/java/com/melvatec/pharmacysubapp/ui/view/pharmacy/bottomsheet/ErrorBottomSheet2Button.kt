/*
 * Shows an error bottom sheet with two action buttons: a try-again button that runs buttonClick
 * and a second button that runs closeAppClick, each after closing the sheet. The close button only
 * dismisses, and onDismiss runs dismissListener for every dismissal, so each button path also ends
 * in dismissListener. All texts and callbacks come from the constructor, with empty or no-op
 * defaults.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.databinding.BottomSheetError2ButtonBinding
import com.melvatec.pharmacysubapp.utils.helper.LocationHelper
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper

class ErrorBottomSheet2Button(
    private val title: String = "",
    private val description: String = "",
    private val buttonText: String = "",
    private val button2Text: String = "",
    val buttonClick: Function0<Unit> = {},
    val closeAppClick: Function0<Unit> = {},
    private val dismissListener: Function0<Unit> = {}
) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetError2ButtonBinding
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var locationHelper: LocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its texts and callbacks were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
        preferencesHelper = PreferencesHelper(requireContext())
        locationHelper = LocationHelper(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetError2ButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Also reached after either action button, since both call dismiss before running their own
    // callback.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            errorTitle.text = title
            errorDesc.text = description
            tryAgainButton.text = buttonText
            closeAppButton.text = button2Text
            // The second button takes its label from button2Text and its callback from
            // closeAppClick, while the try-again button pairs buttonText with buttonClick.
            closeAppButton.setOnClickListener {
                dismiss()
                closeAppClick.invoke()
            }
            closeButton.setOnClickListener { dismiss() }
            tryAgainButton.setOnClickListener {
                dismiss()
                buttonClick.invoke()
            }
        }
    }
}
