/*
 * Shows a district picker as a full-height bottom sheet with three sources: the saved districts
 * list, a search box whose results come from the view model, and a current-location row. onCreate
 * builds the view model over the local district DAO and starts loading cities; onViewCreated then
 * wires the adapters, observers, the permission launcher and the PermissionManager that depends on
 * it. A choice leaves the sheet only through the constructor callbacks. The "selectedDistrictId"
 * preference holds the chosen district id, and -1 marks "use current location".
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet

import android.content.DialogInterface
import com.melvatec.pharmacysubapp.data.model.GetPharmaciesResponseModel
import android.app.Dialog
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.data.local.DistrictEntity
import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository
import com.melvatec.pharmacysubapp.databinding.BottomSheetLocationSelectionV2Binding
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.SavedLocationAdapter
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.SearchAdapter
import com.melvatec.pharmacysubapp.ui.view.pharmacy.dialog.PermissionSystemErrorDialog
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import com.melvatec.pharmacysubapp.utils.constants.ResourceStatus
import com.melvatec.pharmacysubapp.utils.extentions.PharmacyLogType
import com.melvatec.pharmacysubapp.utils.extentions.hide
import com.melvatec.pharmacysubapp.utils.extentions.logScreen
import com.melvatec.pharmacysubapp.utils.extentions.show
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import com.melvatec.pharmacysubapp.utils.helper.getItemTouchHelperCallback
import com.melvatec.pharmacysubapp.utils.manager.PermissionManager
import selsano.view.R
import java.util.Objects

/**
 * Every callback defaults to a no-op. onclickDistrict receives a picked district, accessLocation
 * runs when the current location is chosen through the permission flow, and onLocationSelected
 * runs when the already-available location row is tapped.
 */
class LocationSelectionBottomSheetV2 constructor(
    private val onclickDistrict: (DistrictEntity) -> Unit = {},
    private val accessLocation: () -> Unit = {},
    private val onLocationSelected: () -> Unit = {}) : BottomSheetDialogFragment() {

    private var _binding: BottomSheetLocationSelectionV2Binding? = null
    // Throws NullPointerException if read before onCreateView has set _binding.
    private val binding get() = _binding!!
    private lateinit var viewModel: LocationSelectionViewModel
    private val TAG = "___"
    // Assigned in onViewCreated. showLocationPermissionDeniedDialog and every permission handler
    // read it, so they must not run before the view is created.
    lateinit var permissionManager: PermissionManager
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var permissionSystemErrorDialog: PermissionSystemErrorDialog
    private lateinit var preferencesHelper: PreferencesHelper

    // The first laid-out row's height sets the list height, capped at five rows. With 120 px rows,
    // 8 results give 600 px and 3 results give 360 px. Until a child exists, getChildAt(0) is null
    // and nothing changes. Rows of different heights are not accounted for.
    fun adjustRecyclerViewHeight(adapter: SearchAdapter){
        val itemCount = adapter.itemCount
        if (itemCount > 0) {
            val firstItem = binding.searchRecyclerView.getChildAt(0)
            firstItem?.let { item ->
                val itemHeight = item.height
                val maxItems = 5
                val desiredHeight = if (itemCount > maxItems) itemHeight * maxItems else itemHeight * itemCount
                val params = binding.searchRecyclerView.layoutParams
                // New params request another layout pass, which calls this again: only a changed
                // height is set, or the list is laid out over and over.
                if (params.height != desiredHeight) {
                    params.height = desiredHeight
                    binding.searchRecyclerView.layoutParams = params
                }
            }
        }
    }

    // Builds a new dialog on each call. Cancelling does nothing, and the settings button sends the
    // user to this app's system settings.
    private fun showLocationPermissionDeniedDialog() {
        PermissionSystemErrorDialog(requireContext(), permissionManager) { }
            .setOnCancelListener {  }
            .setOnSettingsClickListener { permissionManager.redirectToAppSettings() }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its callbacks were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
        // The view model is created directly here, so each fragment instance gets its own. Cities
        // start loading before any view exists.
        val districtDao = DatabaseBuilder.getInstance(requireContext()).districtDao()
        val repo=DutyPharmacyRepository(districtDao)
        viewModel = LocationSelectionViewModel(repo)
        viewModel.getAllCities()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet expanded and stretched to full height
        dialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetLocationSelectionV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logScreen(PharmacyLogType.LOCATION_SELECT.type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferencesHelper = PreferencesHelper(Objects.requireNonNull(requireContext()))
        // The launcher is registered in onViewCreated, before the fragment reaches STARTED, which
        // AndroidX requires. PermissionManager is built after it because it needs the launcher.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),::onPermissionResult )
        permissionManager = PermissionManager(requireContext(),permissionLauncher)
        viewModel.getSavedDistricts()
        // The adapter is seeded with whatever value is present now, which may be null if loading
        // has not finished. The observer below then replaces the list with a copy on every change.
        val adapter = SavedLocationAdapter(requireContext(), viewModel.savedDistrictList.value?.let { ArrayList(it) }) { district ->
            onDistrictClicked(district)
        }
        binding.savedLocationsRecyclerView.adapter = adapter
        binding.savedLocationsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.savedDistrictList.observe(viewLifecycleOwner, Observer<List<DistrictEntity>> { districts ->
            adapter.updateList(ArrayList(districts))
        })

        val itemTouchHelperCallback = getItemTouchHelperCallback(
            resources,
            viewModel,
            binding,
            adapter,
            preferencesHelper
        )
        // Gestures on saved-district rows go through the helper callback, which is given the view
        // model, binding, adapter and preferences.
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.savedLocationsRecyclerView)

        // Tapping a search result saves the district and selects it, unlike tapping a saved row.
        val searchAdapter = SearchAdapter(
            requireContext(),
            viewModel.searchDistrictList.value
        ) { district ->
            saveAndSelectDistrict(district)
        }
        // This single instance is shown both when system location is off and when no last-known
        // location is available.
        permissionSystemErrorDialog = PermissionSystemErrorDialog(requireContext(), permissionManager) { }

        binding.closeButton.setOnClickListener { dismiss() }

        binding.searchRecyclerView.adapter = searchAdapter
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Row heights are known only after layout, so the height pass runs after each global
        // layout of the tree.
        val searchLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustRecyclerViewHeight(searchAdapter) }
        binding.searchRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(searchLayoutListener)

        // Both checks must pass before the location row is offered. The last-known location is
        // then turned into a district through getDistrictByLatLon, whose result arrives in
        // pharmacyDataResponse.
        if (permissionManager.isLocationPermissionGranted() && permissionManager.isSystemLocationEnabled()) {
            permissionManager.getLastKnownLocation(lastKnownLocationCallback)
            // The checkbox is filled only when the stored id is -1, meaning the current location
            // is the active choice. The arrayOf(...)[0] wrapper just yields the drawable.
            binding.checkbox.setImageDrawable( if (preferencesHelper.getInt("selectedDistrictId") == -1)arrayOf(resources.getDrawable(com.melvatec.pharmacysubapp.R.drawable.checkbox_filled_24, null))[0] else arrayOf(resources.getDrawable(com.melvatec.pharmacysubapp.R.drawable.checkbox_empty, null))[0])
            binding.havePermissionLayout.show()
            binding.permissionLayout.hide()
        }else {
            binding.havePermissionLayout.hide()
            binding.permissionLayout.show()
        }

        binding.havePermissionLayout.setOnClickListener {
            // Stores -1 before dismissing, so whatever onLocationSelected triggers sees current
            // location as the selection.
            preferencesHelper.saveInt("selectedDistrictId", -1)
            dismiss()
            onLocationSelected()
        }
        binding.permissionLayout.setOnClickListener {
            // Location services off: explain; permission missing: ask for it
            if (!permissionManager.isSystemLocationEnabled()) {
                permissionSystemErrorDialog.show()
            } else if (permissionManager.isSystemLocationEnabled() && permissionManager.isLocationPermissionGranted()) {
                selectCurrentLocation()
            } else if (!permissionManager.isLocationPermissionGranted()) {
                Log.d(TAG, "!permissionManager.isLocationPermissionGranted() : ")
                permissionManager.requestLocationPermission()
            }
        }
        
        // On success, the label shows "district, city" taken from the first pharmacy of the first
        // response entry. For example, districtName "A" and cityName "B" give "A, B". An empty
        // list, or data of another type, falls back to "Konumum".
        viewModel.pharmacyDataResponse.observe(viewLifecycleOwner, Observer {  resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    if ((resource.data as? GetPharmaciesResponseModel)?.data.isNullOrEmpty()) {
                        binding.locationTextView.text = "Konumum"
                    } else {
                        binding.locationTextView.text = "${(resource.data as? GetPharmaciesResponseModel)?.data?.firstOrNull()?.pharmacies?.firstOrNull()?.districtName}, ${(resource.data as? GetPharmaciesResponseModel)?.data?.firstOrNull()?.pharmacies?.firstOrNull()?.cityName}"
                    }
                    binding.districtProgressBar.visibility = View.GONE
                }

                ResourceStatus.ERROR -> {
                    binding.locationTextView.text = "Konumum"
                    binding.districtProgressBar.visibility = View.GONE
                    Log.d(TAG, "error: ")
                }

                ResourceStatus.LOADING -> {
                    binding.districtProgressBar.visibility = View.VISIBLE
                }
            }
        })
        // The card is made visible first, then hidden again when the result list is null or empty.
        viewModel.searchDistrictList.observe(viewLifecycleOwner) {
            binding.searchListCardView.visibility = View.VISIBLE
            if (viewModel.searchDistrictList.value.isNullOrEmpty()) {
                binding.searchListCardView.visibility = View.GONE
            } else {
                // The current query text is passed to the adapter along with the results.
                searchAdapter.updateList(it, binding.searchEditText.text.toString())
                // Removing before re-adding keeps exactly one registration of the listener, so new
                // results trigger another height pass without stacking duplicate calls.
                binding.searchRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(searchLayoutListener)
                binding.searchRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(searchLayoutListener)
            }
        }

        binding.clearButton.setOnClickListener {
            // Clearing the text also fires afterTextChanged with blank text, which sets these same
            // visibilities.
            binding.searchEditText.text.clear()
            binding.clearButton.visibility = View.GONE
            binding.savedLocationListLayout.visibility = View.VISIBLE
            binding.searchListCardView.visibility = View.GONE
        }

        binding.searchContainer.setOnClickListener {
            binding.searchEditText.requestFocus()
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard as a hint, which the system may decline.
            inputMethodManager.showSoftInput(binding.searchEditText, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.searchEditText.setOnClickListener {
            // Restores search mode when the field is tapped while it still holds text.
            if (!binding.searchEditText.text.isBlank()) {
                binding.clearButton.visibility = View.VISIBLE
                binding.savedLocationListLayout.visibility = View.GONE
            }
        }
        
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {  }
            // Each non-blank edit starts a new search. Whitespace-only text counts as blank and
            // brings back the saved list.
            override fun afterTextChanged(editable: Editable?) {
               if (!binding.searchEditText.text.isBlank()) {
                    binding.clearButton.visibility = View.VISIBLE
                    binding.savedLocationListLayout.visibility = View.GONE
                    viewModel.searchDistrict(binding.searchEditText.text.toString())
                   binding.searchListCardView.visibility = View.VISIBLE
                } else {
                    binding.clearButton.visibility = View.GONE
                    binding.savedLocationListLayout.visibility = View.VISIBLE
                    binding.searchListCardView.visibility = View.GONE
                }}
        })
        // The search container's border color follows the field's focus.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            binding.searchContainer.setStrokeColor(
                if (hasFocus) resources.getColor(com.melvatec.pharmacysubapp.R.color.searchFocusedBorder, null)
                else  resources.getColor(com.melvatec.pharmacysubapp.R.color.defaultBorderColor, null)
            )
        }
    }

    private fun saveAndSelectDistrict(it: DistrictEntity) {
        // Clearing first fires afterTextChanged, which switches the view back to the saved list.
        // onclickDistrict runs before the id is written, so anything the callback does
        // synchronously still sees the previous stored id.
        binding.searchEditText.text.clear()
        viewModel.updateDistrictIsSaved(it.id, true)
        Log.d(TAG, "onViewCreated: ")
        onclickDistrict(it)
        preferencesHelper.saveInt("selectedDistrictId", it.id)
        dismiss()
    }

    // Unlike saveAndSelectDistrict, this writes no preference and changes no saved flag. Only the
    // callback is told.
    private fun onDistrictClicked(district: DistrictEntity) {
        onclickDistrict(district)
        dismiss()
    }

    // Passed to handlePermissionResult as the plain-denial handler. It shows the same dialog as
    // the permanent-denial case.
    fun onLocationDenied(){
        showLocationPermissionDeniedDialog()
        Log.d(TAG, "onDenied permission: ")
    }

    fun onPermanentlyDenied(){
        showLocationPermissionDeniedDialog()
        Log.d(TAG, "onPermanentlyDenied permission: ")
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // PermissionManager decides from the result map which of the three handlers runs.
        permissionManager.handlePermissionResult(permissions,::onLocationGranted, ::onLocationDenied, ::onPermanentlyDenied)
    }
    
    private fun onLocationGranted(){
        selectCurrentLocation()
    }

    // Shares the -1 marker with the location row. accessLocation runs before the sheet is
    // dismissed.
    fun selectCurrentLocation() {
        preferencesHelper.saveInt("selectedDistrictId", -1)
        accessLocation()
        dismiss()
    }

    // Called by getLastKnownLocation. A null location, which occurs when the device has no stored
    // fix, shows the location error dialog instead of a lookup.
    private val lastKnownLocationCallback: (Location?) -> Unit = { location ->
        if (location != null) {
            viewModel.getDistrictByLatLon(location)
        } else {
            permissionSystemErrorDialog.show()
        }
    }

    companion object {
        /** Opens the sheet expanded and stretched to full height (also reached through DialogShowListener). */
        @JvmStatic
        fun expandBottomSheet(dialogInterface: DialogInterface) {
            // The cast assumes the dialog came from onCreateDialog. Any other DialogInterface
            // throws ClassCastException.
            val bottomSheet = dialogInterface as BottomSheetDialog
            val sheet = bottomSheet.findViewById<View>(R.id.design_bottom_sheet)
            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
                // peek height.
                behavior.skipCollapsed = true
                behavior.disableShapeAnimations()
                // MATCH_PARENT plus requestLayout stretches the sheet container itself, not only
                // its state, to the full window height.
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                sheet.requestLayout()
            }
        }
    }
}
