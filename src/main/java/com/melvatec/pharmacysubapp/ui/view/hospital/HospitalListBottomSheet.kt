/*
 * Shows a full-height sheet listing hospitals for the user to pick one. The list comes from the
 * view model's rvList and is read once, when the view is created. Each row is handed to
 * HospitalAdapter together with the selected location. A tapped row is passed to the callback and
 * then the sheet closes. Constructor arguments are not restored after the system recreates the
 * fragment, which is why onCreate closes it in that case.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.databinding.BottomSheetHospitalListBinding
import selsano.view.R

/**
 * With no view model the list is empty, the default callback ignores taps, and the location
 * defaults to latitude 0, longitude 0.
 */
class HospitalListBottomSheet(
    private val viewModel: HospitalViewModel? = null,
    private val callback: HospitalListCallback = object : HospitalListCallback { override fun onHospitalItemSelected(item: HospitalClusterItem) {} },
    private val selectedLocation: LatLng = LatLng(0.0, 0.0)
) : BottomSheetDialogFragment() {

    // Assigned in onCreateView, so it must not be touched before that call.
    private lateinit var binding: BottomSheetHospitalListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its list, place and callback were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetHospitalListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // There is no dialog when the fragment is not shown as a dialog, and then nothing is
        // expanded.
        dialog?.let { bottomSheetDialog ->
            val bottomSheetView: View = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            // Opens the sheet fully at once instead of at its partly collapsed first height.
            BottomSheetBehavior.from(bottomSheetView).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This button and the close button both only dismiss the sheet and send nothing back.
        binding.showMapButton.setOnClickListener {
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.hospitalRecyclerViewVertical.layoutManager = LinearLayoutManager(context)

        // Takes the current rvList value as a one-time snapshot, so later changes to rvList do not
        // reach this adapter.
        binding.hospitalRecyclerViewVertical.adapter = HospitalAdapter(
            viewModel?.rvList?.value ?: emptyList(),
            { item ->
                callback.onHospitalItemSelected(item)
                // Runs after the callback, so the callback is invoked while the fragment is still
                // attached.
                dismiss()
            },
            LatLng(selectedLocation.latitude, selectedLocation.longitude)
        )
    }

    interface HospitalListCallback {
        fun onHospitalItemSelected(item: HospitalClusterItem)
    }
}
