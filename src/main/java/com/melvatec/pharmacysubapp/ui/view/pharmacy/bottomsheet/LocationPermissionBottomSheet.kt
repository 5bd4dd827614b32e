/*
 * Asks the user about location permission in a bottom sheet with three buttons, whose actions are
 * supplied as constructor callbacks that default to no-ops. The allow and deny buttons only run
 * their callbacks and leave the sheet open, so closing it after either choice is up to the caller.
 * Only the close button dismisses the sheet here.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.databinding.BottomSheetLocationPermissionBinding
import com.melvatec.pharmacysubapp.utils.helper.LocationHelper
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper

class LocationPermissionBottomSheet(
    val showSelectionBottomSheetButtonClick: Function0<Unit> = {},
    val allowPermissionButtonClick: Function0<Unit> = {}
) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetLocationPermissionBinding
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var locationHelper: LocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesHelper = PreferencesHelper(requireContext())
        locationHelper = LocationHelper(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetLocationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            allowPermissionButton.setOnClickListener {
                allowPermissionButtonClick.invoke()
            }

            // The deny button runs the callback named for showing the selection sheet, not a
            // separate deny callback.
            denyButton.setOnClickListener {
                showSelectionBottomSheetButtonClick.invoke()
            }

            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
