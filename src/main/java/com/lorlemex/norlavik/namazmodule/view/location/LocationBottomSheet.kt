/*
 * Shows a full-height bottom sheet where the user either switches on automatic location or picks a
 * city by hand. Typing more than two characters in the search box filters cities through the view
 * model, and the results appear in the top list. Tapping a result adds it to a saved list of
 * hand-picked cities; tapping one of those asks for confirmation and then stores it as the manual
 * location, and swiping one removes it. The fields locationService and selectedManuelCity feed
 * cancelableControl, which decides whether the sheet may be closed. The preference keys
 * "location_service", "location_list" and "manuel_selected_location" keep these choices between
 * openings.
 */
package com.lorlemex.norlavik.namazmodule.view.location

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetLocationBinding
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.QiblaLogType
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.logScreen
import com.lorlemex.norlavik.namazmodule.view.base.showManuelSelectLocationDialog
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.R
import a.AppUtils.Companion.getList
import a.AppUtils.Companion.getPrefBoolean
import a.AppUtils.Companion.getPrefObject
import a.AppUtils.Companion.prefs
import a.AppUtils.Companion.saveArrayList
import a.AppUtils.Companion.setBooleanPref as saveBooleanSharedPref
import a.AppUtils.Companion.setObjectPref as setPrefObject

/**
 * Every constructor argument has a default: the listeners default to no-ops, and a null viewModel
 * makes each view-model call and observer below do nothing.
 */
@AndroidEntryPoint
class LocationBottomSheet(private val autoLocationListener: (Boolean) -> (Unit) = {}, private val dismissListener: () -> (Unit) = {}, private val viewModel: LocationViewModel? = null, private val manuelLocationListener: (LocationModel) -> (Unit) = {}) :
        BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetLocationBinding
    private lateinit var cityAdapter: LocationBottomSheetAdapter
    // Stays null while no manual city is chosen; together with locationService it decides whether
    // the sheet can be closed.
    private var selectedManuelCity: LocationModel? = null
    // Loaded from preferences in onCreateView and changed by the view model observer and the
    // automatic-location card.
    private var locationService: Boolean = false
    // Replaced in onCreateView by the list read from preferences.
    private var manuelCityList: ArrayList<LocationModel> = arrayListOf()
    private var manuelCityAdapter: ManuelLocationAdapter =
            ManuelLocationAdapter(manuelCityList, selectedManuelCity, ::ignoreManuelCity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its view model and callbacks
        // were never saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    // Returns true and makes the dialog cancelable when automatic location is on or a manual city
    // is selected; otherwise it makes the dialog non-cancelable and returns false. For example,
    // with locationService false and no selected city, tapping the close image does nothing.
    // Callers use it both to test the state and to update it.
    private fun cancelableControl(): Boolean {
        return if (!locationService && selectedManuelCity == null) {
            dialog?.setCancelable(false)
            false
        } else {
            dialog?.setCancelable(true)
            true
        }
    }

    // Attached in onCreateView before manuelCityAdapter is replaced, but onSwiped reads the
    // property only when a swipe happens, so it acts on the adapter that is current at that time.
    private fun enableSwipeToDeleteAndUndo() {
        val swipeToDeleteCallback: SwipeToDeleteCallback = object : SwipeToDeleteCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                val position: Int = viewHolder.adapterPosition
                val item = manuelCityAdapter.cityList[position]
                manuelCityAdapter.cityList.removeAt(position)
                manuelCityAdapter.notifyItemRemoved(position)
                // The selected manual city (compared with ==) is put back at the same position, so
                // swiping cannot delete the current choice.
                if (selectedManuelCity != null) {
                    if (selectedManuelCity == item) {
                        manuelCityAdapter.restoreItem(item, position)
                    }
                }
                // Writes the list back so the removal lasts after the sheet closes.
                saveArrayList(manuelCityList, "location_list")
            }
        }
        val itemTouchhelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchhelper.attachToRecyclerView(binding.recyclerViewSelected)
    }

    // Computed on every access from the default display's metrics, in pixels, so the activity must
    // be attached.
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    // Does nothing for a null view; any exception while hiding the keyboard is swallowed.
    private fun keyboardClose(view: View? = null) {
        try {
            view?.let {
                val imm: InputMethodManager? = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {

        }

    }

    private fun observeData() {
        // Observed with the fragment as owner, while the other two streams follow the view's
        // lifecycle.
        viewModel?.cityListModel?.observe(this, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        cityAdapter.submitList(resource.data)
                    }
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        dismissProgressBarDialog()
                    }
                }
            }
        })
        viewModel?.locationService?.observe(viewLifecycleOwner, {
            it?.let { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        // A null result counts as false, and the value is stored so the next
                        // opening starts from it.
                        locationService = res.data == true
                        saveBooleanSharedPref("location_service", locationService)
                        binding.selectedIcon.isEnabled = res.data == true

                    }
                    Status.LOADING -> {
                        showProgressBarDialog(requireContext())
                    }
                    Status.ERROR -> {
                        dismissProgressBarDialog()
                    }
                }
            }

        })
        viewModel?.locationModel?.observe(viewLifecycleOwner, {
            it?.let { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        binding.locationSelectTextview.visibility = View.GONE
                        binding.dividerAutomatic.visibility = View.GONE
                        binding.presentLocationContainer.visibility = View.VISIBLE
                        // Shows the location model's string form as the city name.
                        binding.cityNameText.text = res.data.toString()
                    }
                    Status.LOADING -> {
                        showProgressBarDialog(requireContext())
                    }
                    Status.ERROR -> {
                        dismissProgressBarDialog()
                    }
                }
            }

        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Everything below uses the binding, so it is inflated first.
        binding = BottomSheetLocationBinding.inflate(inflater)
        enableSwipeToDeleteAndUndo()
        // Read before the manual selection further down, because that selection is loaded only
        // when automatic location is off.
        locationService = getPrefBoolean("location_service")
        // Created before observeData, because a successful city-list result submits to this
        // adapter.
        cityAdapter = LocationBottomSheetAdapter(::addManuelCity)
        binding.closeImage.setOnClickListener { if (cancelableControl()) dismissListener.invoke() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = cityAdapter
        observeData()
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // An empty box shows the saved cities, and any text shows the search results
                // instead.
                if (p0.toString() == "") {
                    binding.recyclerCardView.visibility = View.GONE
                    binding.recyclerCardViewSelected.visibility = View.VISIBLE
                } else {
                    binding.recyclerCardView.visibility = View.VISIBLE
                    binding.recyclerCardViewSelected.visibility = View.GONE
                }
                // Filtering starts at three characters. For example, typing "Ank" calls
                // filterCities("Ank") and passes the term to the adapter, while "An" only switches
                // the visible card.
                if (p0.toString().length > 2) {
                    viewModel?.filterCities(p0.toString())
                    cityAdapter.searchTerm = p0.toString()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Shows the last automatic location name until the location observer replaces it.
        val autoSelectedModel = getPrefObject(LocationModel::class.java, "auto_selected_location")
        autoSelectedModel?.let {
            binding.cityNameText.text = autoSelectedModel.toString()
        }

        manuelCityList = getList("location_list")
        // If the stored JSON cannot be parsed, the exception is caught and no city counts as
        // selected.
        if (!locationService) selectedManuelCity = try {
            Gson().fromJson(prefs.getString("manuel_selected_location", ""), LocationModel::class.java)
        } catch (e: Exception) {
            null
        }
        // Gives the new adapter the loaded list and selection, and routes taps to the confirmation
        // dialog.
        manuelCityAdapter = ManuelLocationAdapter(manuelCityList, selectedManuelCity, ::confirmManuelCity)
        binding.recyclerViewSelected.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewSelected.adapter = manuelCityAdapter
        // Switches to automatic location: it clears the manual selection in both the fragment and
        // the adapter, then makes the sheet cancelable again.
        binding.cardView.setOnClickListener {
            viewModel?.setLocationService(true)
            selectedManuelCity = null
            manuelCityAdapter.selectedCity = null
            manuelCityAdapter.notifyDataSetChanged()
            autoLocationListener.invoke(true)
            locationService = true
            cancelableControl()
            binding.presentLocationContainer.visibility = View.VISIBLE
            binding.locationSelectTextview.visibility = View.GONE
            binding.dividerAutomatic.visibility = View.GONE
        }
        dialog?.setCanceledOnTouchOutside(false)
        // Consumes the back key and only calls dismissListener, so the dialog's own cancel on back
        // never runs.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                dismissListener.invoke()
                true
            } else false
        }
        return binding.root
    }

    // Stores the chosen city, turns off the saved automatic flag, tells the caller, and then tells
    // the view model.
    private fun saveManuelLocation(locationModel: LocationModel) {
        setPrefObject(locationModel, "manuel_selected_location")
        saveBooleanSharedPref("location_service", false)
        manuelLocationListener.invoke(locationModel)
        viewModel?.setLocationService(false)
    }

    // Click handler of the adapter built before onCreateView replaces it
    private fun ignoreManuelCity(locationModel: LocationModel) {

    }

    private fun confirmManuelCity(locationModel: LocationModel) {
        // Only the positive action saves the city; the other action does nothing.
        showManuelSelectLocationDialog(requireContext(), { saveManuelLocation(locationModel) }, {})
    }

    private fun addManuelCity(locationModel: LocationModel) {
        // A city already in the list (by equals) is not added twice.
        if (!manuelCityList.contains(locationModel))
            manuelCityList.add(locationModel)
        // Clearing the text makes the watcher switch back to the saved list.
        binding.locationSearchEditText.text?.clear()
        keyboardClose(binding.locationSearchEditText)
        // Saves the list and then redraws the saved-city list.
        saveArrayList(manuelCityList, "location_list")
        manuelCityAdapter.notifyDataSetChanged()

    }

    override fun onDestroy() {
        // Also called from onStop, so one showing of the sheet can invoke dismissListener more
        // than once.
        dismissListener.invoke()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logScreen(this, QiblaLogType.LOCATION_SELECT.type)
        // Checked on every resume, so the layout updates after the permission is granted outside
        // the app.
        val permissionState = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            binding.locationSelectTextview.visibility = View.GONE
            binding.dividerAutomatic.visibility = View.GONE
            binding.presentLocationContainer.visibility = View.VISIBLE
        } else {
            binding.locationSelectTextview.visibility = View.VISIBLE
            binding.dividerAutomatic.visibility = View.VISIBLE
            binding.presentLocationContainer.visibility = View.GONE
        }

    }

    override fun onStart() {
        super.onStart()
        // Applies the cancel rule again once the dialog is shown, then stretches its window to
        // full width and height.
        cancelableControl()
        val dialog = dialog
        dialog?.let {
            val window = it.window
            if (window != null) {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                window.setLayout(width, height)
            }
        }
    }

    override fun onStop() {
        dismissListener.invoke()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up the dialog's bottom sheet container so its behavior and height can be changed.
        val bottomSheet = dialog
                ?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout


        bottomSheet?.let {
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            // The peek height is the window height minus 400 pixels; for a window 2000 pixels
            // tall, that gives 1600.
            val windowFrame = windowHeight - 400
            bottomSheetBehavior.peekHeight = windowFrame
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, i: Int) {
                    // A collapsed or hidden sheet closes only when cancelableControl allows it.
                    if (i == BottomSheetBehavior.STATE_COLLAPSED || i == BottomSheetBehavior.STATE_HIDDEN) {
                        if (cancelableControl()) {
                            dismissListener.invoke()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Below half open, the sheet may close through the listener, and it is then
                    // forced to collapse.
                    if (slideOffset < 0.5f) {
                        if (cancelableControl()) {
                            dismissListener.invoke()
                        }
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
            // Fetches the behavior again from the same view, opens the sheet fully, and sets its
            // height to the whole window.
            val bottomSheetBehaviorDefault = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehaviorDefault.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = bottomSheet.layoutParams
            layoutParams?.height = windowHeight
            bottomSheet.layoutParams = layoutParams
        }
        cancelableControl()
    }
}
