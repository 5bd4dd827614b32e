/*
 * Shows a bottom sheet with a title, a description and one action button, all taken from the
 * constructor, and reports the user's choice through two callbacks. Tapping the action button
 * closes the sheet and then runs buttonClick, while the close button only closes it. Every
 * dismissal, whichever way it happens, also runs dismissListener from onDismiss.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.databinding.BottomSheetErrorBinding
import com.melvatec.pharmacysubapp.utils.helper.LocationHelper
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper

/**
 * Texts default to empty and callbacks to no-ops, so a caller passes only what it uses.
 */
class ErrorBottomSheet(
    private val title: String = "",
    private val description: String = "",
    private val buttonText: String = "",
    val buttonClick: Function0<Unit> = {},
    private val dismissListener: Function0<Unit> = {}
) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetErrorBinding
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
        binding = BottomSheetErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Runs for each dismissal, so after the action button both buttonClick and dismissListener
    // run, and after the close button or any other dismissal only dismissListener runs.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            errorTitle.text = title
            errorDesc.text = description
            allowPermissionButton.text = buttonText
            allowPermissionButton.setOnClickListener {
                dismiss()
                buttonClick.invoke()
            }

            closeButton.setOnClickListener { dismiss() }
        }
    }
}
