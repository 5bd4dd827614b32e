/*
 * Holds the map screen's pharmacy state and exposes it as LiveData. A location query posts a
 * loading state, then fetches duty pharmacy data from the repository inside viewModelScope. The
 * returned districts are flattened into cluster items, sorted by distance, capped at 2000 items,
 * and split off into an on-duty subset. The same response is also turned into a deduplicated
 * company list, whose branches become advertisement cluster items. Other methods find the nearest
 * item, sort lists around the selected location, fetch holidays and check whether the current hour
 * falls in daytime hours.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.melvatec.pharmacysubapp.data.model.Branche
import com.melvatec.pharmacysubapp.data.model.Company
import com.melvatec.pharmacysubapp.data.model.District
import com.melvatec.pharmacysubapp.data.model.GetPharmaciesResponseModel
import com.melvatec.pharmacysubapp.data.model.Pharmacy
import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem
import com.melvatec.pharmacysubapp.utils.constants.Resource
import com.melvatec.pharmacysubapp.utils.helper.MapHelper
import kotlinx.coroutines.launch
import java.util.Calendar

class PharmacyViewModel(private val repository: DutyPharmacyRepository) : ViewModel() {

    private val TAG = "___"
    /**
     * Set by savePharmacies to 10.0 when at most 2000 pharmacies come back, and otherwise to the
     * distance of the 2000th nearest one minus 1. The initial 11.0 only holds until the first
     * response.
     */
    var requestDistance = 11.0;
    var clusterColor = "#E00001"
    var isFirstLoad = true
    var isAppActive = true
    /**
     * Both locations start at the same fixed coordinates, and shortList sorts around
     * selectedLocation.
     */
    var currentMapLocation = LatLng(41.015137, 28.979530)
    var selectedLocation = LatLng(41.015137, 28.979530)
    private val _pharmacyResponse: MutableLiveData<Resource<*>> = MutableLiveData()
    val pharmacyResponse: LiveData<Resource<*>> get() = _pharmacyResponse

    private val _holidays: MutableLiveData<Resource<*>> = MutableLiveData()
    val holidays: LiveData<Resource<*>> get() = _holidays

    private val _pharmacyList = MutableLiveData<List<MyPharmacyClusterItem>>()
    val pharmacyList: LiveData<List<MyPharmacyClusterItem>> get() = _pharmacyList

    private val _dutyPharmacyList = MutableLiveData<List<MyPharmacyClusterItem>>()
    val dutyPharmacyList: LiveData<List<MyPharmacyClusterItem>> get() = _dutyPharmacyList

    /**
     * A plain backing copy that createCompanyList rebuilds and then publishes through
     * _liveCompanyList.
     */
    private var _companyList: List<Company?> = arrayListOf()

    private var _liveCompanyList = MutableLiveData<List<Company?>>()
    val liveCompanyList: LiveData<List<Company?>> get() = _liveCompanyList

    /**
     * Starts as an empty list, so observers get a value before setRvList is first called.
     */
    private var _rvList = MutableLiveData<List<MyPharmacyClusterItem>>(listOf())
    val rvList: LiveData<List<MyPharmacyClusterItem>> get() = _rvList

    private val _isDutyPharmacySelected = MutableLiveData(false)
    val isDutyPharmacySelected: LiveData<Boolean> get() = _isDutyPharmacySelected

    var advertisementList : List<MyPharmacyClusterItem> = listOf()

    fun setDutyPharmacySelected(selected: Boolean) {
        _isDutyPharmacySelected.value = selected
    }

    fun setRvList(filteredList: List<MyPharmacyClusterItem>) {
        _rvList.value = filteredList
    }

    /**
     * Starts with a fixed placeholder label until setSelectedDistrictName replaces it.
     */
    private val _selectedDistrictName = MutableLiveData("İlçe Seç")
    val selectedDistrictName: LiveData<String> get() = _selectedDistrictName

    fun updateDistrictText(districtName: LatLng) {
    }

    fun setSelectedDistrictName(text: String) {
        _selectedDistrictName.value = text
    }

    fun getDutyPharmaciesWithLatLon(lat: Double, lon: Double, isChecked: Boolean, radius: Int) {
        // Loading is posted synchronously before the coroutine starts, so observers see it before
        // any result.
        _pharmacyResponse.value = Resource.Loading<Any>()
        viewModelScope.launch {
            val response = repository.getDutyPharmaciesWithLatLon(
                lat = lat,
                lon = lon,
                radius = radius
            )
            // Must be set before savePharmacies runs, because that method reads the response back
            // from pharmacyResponse instead of taking it as a parameter.
            _pharmacyResponse.value = response

            savePharmacies(latitude = lat, longitude = lon)
        }
    }

    private fun savePharmacies(latitude: Double, longitude: Double) {
        // The cast throws if data holds another type. A null resource or null data yields an empty
        // company list and empty pharmacy lists.
        val model = pharmacyResponse.value?.data as GetPharmaciesResponseModel?
        val districts = model?.data
        createCompanyList(districts)
        val pharmacyList = arrayListOf<MyPharmacyClusterItem>()
        // Adds every non-null pharmacy of every non-null district to pharmacyList; the add calls
        // inside the lambdas do the work.
        districts?.mapNotNull {
            it?.pharmacies?.map { item ->
                item?.let {
                    pharmacyList.add(
                        MyPharmacyClusterItem(it)
                    )
                }
            }

        }
        Log.d(TAG, "pharmacyList.size: ${pharmacyList.size}")
        Log.d(TAG, "advertisementList.size: ${advertisementList.size}")
        val _pList = shortPharmacyList(latitude, longitude, pharmacyList)
        // Example: 2500 items sorted by distance keep the nearest 2000. If the 2000th lies 8.4
        // away, requestDistance becomes 7.4 in calculateDistance's units.
        val pList: List<MyPharmacyClusterItem> = if (_pList.size > 2000) {
            val list = _pList.subList(0, 2000)
            requestDistance = MapHelper.calculateDistance(list.last().pharmacy?.latitude ?: 0.0, list.last().pharmacy?.longitude?: 0.0, latitude,longitude) - 1
            Log.d(TAG, "distance = $requestDistance")
            list
        } else {
            requestDistance = 10.0
            _pList
        }

        _pharmacyList.value = pList

        // The duty subset is taken from the capped list, so it never holds pharmacies beyond the
        // 2000 nearest.
        _dutyPharmacyList.value = pList.filter { it.pharmacy?.isOnDuty == true }

    }

    /**
     * Sorts the passed list in place by distance from the given point and returns the same object.
     * Items without coordinates are measured from 0.0, 0.0.
     */
    private fun shortPharmacyList(latitude: Double, longitude: Double, pList: MutableList<MyPharmacyClusterItem>): List<MyPharmacyClusterItem> {
        val mLatLng = LatLng(latitude, longitude)
        if (pList.size > 1) {
            pList.sortBy {
                val distance = MapHelper.calculateDistance(mLatLng.latitude, mLatLng.longitude, it.pharmacy?.latitude ?: 0.0, it.pharmacy?.longitude ?: 0.0)
                distance.toDouble()
            }
        }
        return pList
    }

    fun createCompanyList(list: List<District?>?) {
        _companyList = arrayListOf()

        // Companies are collected from every district before deduplication, so branches listed
        // under a repeated company entry are all gathered.
        val companies = list?.flatMap {
            it?.companies ?: listOf()
        }
        val branchList = companies?.flatMap {
            it?.branches ?: listOf()
        }?.distinctBy { it?.id }

        // distinctBy keeps the first company seen for each id. For example, id 5 appearing in two
        // districts with branch ids 1 and 1, 2 ends up once, with branches 1 and 2.
        _companyList = companies?.distinctBy { it?.id }?.toList() ?: listOf()

        Log.d(TAG, "createCompanyList: ${_companyList.size}")
        branchList?.forEach {
            it?.company = _companyList.find { company -> company?.id == it.companyId }
            it?.companyIconDetails = it?.companyId?.let { it1 ->
                _companyList.find { company -> company?.id == it1 }?.iconDetails
            }
            // A branch's own icons win; the company's icons only fill the ones that are null.
            it?.poiIcon = it?.poiIcon ?: it?.company?.poiIcon
            it?.poiSelectedIcon = it?.poiSelectedIcon ?: it?.company?.poiSelectedIcon
        }

        _companyList.forEach { company ->
            company?.branches = branchList?.filter {
                it?.companyId == company?.id
            }
            company?.clusterList = branchToClusterList(company?.branches)
        }
        _liveCompanyList.value = _companyList
    }

    private fun branchToClusterList(branches: List<Branche?>?): List<MyPharmacyClusterItem>? {
        return branches?.map { branche -> MyPharmacyClusterItem(pharmacy = getClusterItem(branche = branche)) }
    }

    /**
     * Maps a branch to a Pharmacy marked as an advertisement and never on duty. City, district
     * name, town and duty times are left null, and the as? casts turn non-String directions,
     * iconDetails or phone2 into null.
     */
    private fun getClusterItem(branche: Branche?): Pharmacy {
        return Pharmacy(
            address = branche?.address,
            cityId = null,
            cityName = null,
            districtName = null,
            pharmacyDutyEnd = null,
            pharmacyDutyStart = null,
            town = null,
            directions = branche?.directions as? String,
            distance = branche?.distance,
            districtId = branche?.districtId,
            iconDetails = branche?.iconDetails as? String,
            id = branche?.id,
            isOnDuty = false,
            latitude = branche?.latitude,
            longitude = branche?.longitude,
            name = branche?.name,
            phone = branche?.phone,
            phone2 = branche?.phone2 as? String,
            isAdvertisement = true,
            poiIcon = branche?.poiIcon,
            poiSelectedIcon = branche?.poiSelectedIcon,
            companyIconDetails = branche?.companyIconDetails
        )
    }

    fun getHolidays(date: String) {
        // Follows the same Loading-then-result pattern as the pharmacy request, on its own
        // LiveData.
        _holidays.value = Resource.Loading<Any>()
        viewModelScope.launch {
            val response = repository.getHolidays(date = date)
            _holidays.value = response
        }
    }

    /**
     * Returns the closest item from either the duty list or the full list. Returns null when that
     * list has not been loaded or is empty.
     */
    fun getNearbyPharmacy(location: LatLng, isDutyList: Boolean): MyPharmacyClusterItem? {
        return if (isDutyList) {
            _dutyPharmacyList.value?.minByOrNull {
                MapHelper.calculateDistance(
                    location.latitude, location.longitude, it.pharmacy?.latitude ?: 0.0, it.pharmacy?.longitude ?: 0.0
                )
            }
        } else _pharmacyList.value?.minByOrNull {
            MapHelper.calculateDistance(
                location.latitude, location.longitude, it.pharmacy?.latitude ?: 0.0, it.pharmacy?.longitude ?: 0.0
            )
        }
    }

    // Pazar gunu false; diger gunlerde saat 08:00 ile 19:00 arasindaysa true doner
    fun isOnDuty(): Boolean {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // Worked values on a weekday: hour 18 gives true, while 19 and 7 both give false.
        return if (dayOfWeek == Calendar.SUNDAY) false else hour !in 19 until 24 && hour !in 0 until 8
    }

    /**
     * Unlike shortPharmacyList, this returns a new sorted list measured from selectedLocation and
     * leaves the input untouched.
     */
    fun shortList(list: List<MyPharmacyClusterItem>): List<MyPharmacyClusterItem> {
        return list.sortedBy {
            val mDistance = MapHelper.calculateDistance(
                selectedLocation.latitude,
                selectedLocation.longitude,
                it.pharmacy?.latitude ?: 0.0,
                it.pharmacy?.longitude?: 0.0
            )
            mDistance
        }
    }
}
