/*
 * Shows a full-height bottom sheet listing mosques, with a search box that filters them through
 * the shared view model. The list starts from the view model's mosquesCluster and is replaced each
 * time filteredModel emits, with every row's distance measured from selectedLocation. Picking a
 * row hands the item to the callback and closes the sheet, and the show-map button also closes it.
 * Without a view model the list is empty and typing changes nothing.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques

import android.os.Bundle
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetMosqueListBinding
import com.lorlemex.norlavik.namazmodule.model.KibleClusterItem
import com.lorlemex.norlavik.namazmodule.viewModel.MosquesViewModel
import selsano.view.R

/**
 * Everything arrives through the constructor and is not saved, which is why onCreate dismisses a
 * re-created sheet. The defaults give an empty list, a callback that does nothing and an origin at
 * latitude and longitude zero.
 */
class MosqueListBottomSheet(
    private val viewModel: MosquesViewModel? = null,
    private val callback: MosqueListCallback = object : MosqueListCallback { override fun onMosqueItemSelected(mosque: KibleClusterItem) {} },
    private val selectedLocation: LatLng = LatLng(0.0, 0.0)
) : BottomSheetDialogFragment() {

    interface MosqueListCallback {
        fun onMosqueItemSelected(mosque: KibleClusterItem)
    }

    private lateinit var binding: BottomSheetMosqueListBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    // Returns the full display height in pixels from the activity's default display. onViewCreated
    // gives this height to the sheet so it covers the screen.
    private fun getWindowHeight(): Int {
        // Calculate window height for fullScreen use
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its mosques, place and callback
        // were never saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before onViewCreated runs and reads it.
        return BottomSheetMosqueListBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bottom sheet'i tamamen genişletmek için (expanded state)
        val bottomSheetDialog = dialog // BottomSheetDialog referansı
        // Finds the dialog's own sheet container by its design-library id. If it is absent, the
        // sheet keeps its default height and state.
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // The expanded state opens the sheet fully, and the height set below stretches it to
            // the window.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val layoutParams = it.layoutParams
            layoutParams?.height = getWindowHeight()
            it.layoutParams = layoutParams
        }

        binding.showMapButton.setOnClickListener {
            dismiss()
        }


        val recyclerView = binding.pharmacyRecyclerViewVertical
        recyclerView.layoutManager = LinearLayoutManager(context)

        val mosqueList = viewModel?.mosquesCluster ?: emptyList()
        val currentLocation = LatLng(selectedLocation.latitude, selectedLocation.longitude)
        // true selects the vertical row layout. The click handler reports the item to the callback
        // before dismissing.
        recyclerView.adapter = MosqueAdapter(mosqueList, {
            callback.onMosqueItemSelected(it)
            dismiss()
        }, currentLocation,true)


        val searchEditText = binding.mosqueSearchEditText
        searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Each edit sends the whole current text to the view model, whose result comes
                // back through filteredModel. A null result clears the list, and the origin stays
                // selectedLocation, so distances do not change while searching.
                override fun afterTextChanged(editable: android.text.Editable?) {
                    val filteredText = editable.toString()
                    viewModel?.filterMosque(filteredText)
                }
            })


        // LiveData'dan gelen değişiklikleri gözlemle
        viewModel?.filteredModel?.observe(this) { newMosqueList ->
            (recyclerView.adapter as MosqueAdapter).updateMosqueList(
                newMosqueList ?: emptyList(),selectedLocation
            )
        }



    }

}
