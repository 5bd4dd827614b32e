/*
 * Shows a bottom sheet listing the pharmacies currently in PharmacyViewModel.rvList, and opens it
 * fully expanded. All inputs come from the constructor: the view model, a selection callback, a
 * LatLng passed on to the adapter, and a flag that picks the title. Tapping a row forwards the
 * item to the callback and closes the sheet. The list and title are read once when the view is
 * created and are not observed afterwards.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.databinding.BottomSheetPharmacyListBinding
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyViewModel
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.PharmacyAdapter
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem

import selsano.view.R

/**
 * With the defaults, a null view model yields no adapter, the callback ignores selections, and the
 * location is (0, 0).
 */
class PharmacyListBottomSheet(
    private val viewModel: PharmacyViewModel? = null,
    private val callback: PharmacyListCallback = object : PharmacyListCallback { override fun onPharmacyItemSelected(item: MyPharmacyClusterItem) {} },
    private val selectedLocation: LatLng = LatLng(0.0, 0.0),
    private val dutyPharmacySelected: LiveData<Boolean> = MutableLiveData()

) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetPharmacyListBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient


    interface PharmacyListCallback {
        fun onPharmacyItemSelected(item: MyPharmacyClusterItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its list, place and callback were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPharmacyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("PrivateResource")
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet =
                it.findViewById<View>(R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The show-map and close buttons both just dismiss the sheet; neither sends anything back
        // to the caller.
        binding.showMapButton.setOnClickListener {
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The flag is read once. True picks the first title and false the second. If it has no
        // value yet, the let yields null and the title is left empty.
        binding.title.text = dutyPharmacySelected.value?.let {
            if (it) "Nöbetçi Eczaneler Listesi" else "Tüm Eczaneler Listesi"
        }

        val pharmacyRecyclerView = binding.pharmacyRecyclerViewVertical
        pharmacyRecyclerView.layoutManager = LinearLayoutManager(context)

        // A snapshot of the list at view creation. If rvList has no value, the adapter stays null
        // and the list shows no rows.
        val myDataset = viewModel?.rvList?.value
        pharmacyRecyclerView.adapter =
            myDataset?.let {
                // The row click calls the callback before dismissing, so the caller handles the
                // item while the sheet is still attached.
                PharmacyAdapter(it, { item: MyPharmacyClusterItem ->
                    callback.onPharmacyItemSelected(item)
                    dismiss()
                }, LatLng(selectedLocation.latitude, selectedLocation.longitude))
            }
    }
}
