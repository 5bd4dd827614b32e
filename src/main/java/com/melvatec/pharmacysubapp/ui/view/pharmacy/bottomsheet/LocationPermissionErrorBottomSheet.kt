/*
 * Shows a location permission error as a bottom sheet and hands each button press back to the
 * caller through the constructor lambdas. The settings button runs goToSettingsButtonClick and the
 * deny button runs showSelectionBottomSheetButtonClick; neither one closes the sheet itself. Only
 * the close button dismisses it. Every dismissal, by close or otherwise, runs dismissListener.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.databinding.BottomSheetLocationPermissionErrorBinding
import com.melvatec.pharmacysubapp.utils.helper.LocationHelper
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper

/**
 * Each callback defaults to an empty lambda, so callers may omit any of them. Because every
 * parameter has a default, a no-argument constructor also exists, and an instance built that way
 * gets the no-op callbacks.
 */
class LocationPermissionErrorBottomSheet(
    val showSelectionBottomSheetButtonClick: () -> Unit = {},
    val goToSettingsButtonClick: () -> Unit = {},
    private val dismissListener: () -> Unit = {},
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetLocationPermissionErrorBinding
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var locationHelper: LocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesHelper = PreferencesHelper(requireContext())
        locationHelper = LocationHelper(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding  = BottomSheetLocationPermissionErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(di: DialogInterface) {
        // The listener runs before the base dismissal, so it fires for close-button dismissals as
        // well as outside taps or back presses.
        dismissListener()
        super.onDismiss(di)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.goToSettingsButton.setOnClickListener { goToSettingsButtonClick() }

        binding.denyButton.setOnClickListener { showSelectionBottomSheetButtonClick() }
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
