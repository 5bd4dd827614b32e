/*
 * Fetches hospitals either for one district or around a point, and turns every returned hospital
 * into a HospitalClusterItem. Items are sorted by distance from the query point and capped at
 * 2000, then published through hospitalList. hospitalResponse reports Loading first, then either
 * Success with the raw district list or Error. As a side effect, each successful load resets
 * requestDistance, which callers can use as the radius of their next location query. The plain var
 * fields are shared state the UI reads and writes directly, and changes to them notify no
 * observer.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.melvatec.pharmacysubapp.data.model.GetHospitalByDistrictResponseModel
import com.melvatec.pharmacysubapp.data.model.GetHospitalsByLocationResponseModel
import com.melvatec.pharmacysubapp.data.model.HospitalDistrict
import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository
import com.melvatec.pharmacysubapp.utils.constants.Resource
import com.melvatec.pharmacysubapp.utils.helper.MapHelper
import kotlinx.coroutines.launch

class HospitalViewModel(
    private val repository: DutyPharmacyRepository
) : ViewModel() {

    var isFirstLoad = true
    var isAppActive = true
    var currentMapLocation = LatLng(41.015137, 28.97953)
    /**
     * Starts at 11.0, but each successful load sets it either to 10.0 or to the distance of the
     * farthest kept item minus 1.
     */
    var requestDistance = 11.0
    var selectedLocation: LatLng = LatLng(41.015137, 28.97953)

    private val _hospitalResponse = MutableLiveData<Resource<*>>()
    private val _hospitalList = MutableLiveData<List<HospitalClusterItem>>()
    private val _rvList = MutableLiveData<List<HospitalClusterItem>>(emptyList())
    /**
     * Placeholder label shown until a district response supplies a name.
     */
    private val _selectedDistrictName = MutableLiveData<String>("Ilce Sec")

    val hospitalList: LiveData<List<HospitalClusterItem>> get() = _hospitalList
    val hospitalResponse: LiveData<Resource<*>> get() = _hospitalResponse
    val rvList: LiveData<List<HospitalClusterItem>> get() = _rvList
    val selectedDistrictName: LiveData<String> get() = _selectedDistrictName

    fun setRvList(list: List<HospitalClusterItem>) {
        _rvList.value = list
    }

    fun setSelectedDistrictName(name: String) {
        _selectedDistrictName.value = name
    }

    fun getHospitalsByDistrict(districtId: Int, lat: Double, lon: Double) {
        // Set synchronously, before the coroutine starts, so observers see Loading right away.
        _hospitalResponse.value = Resource.Loading<Any>()

        viewModelScope.launch {
            when (val result = repository.getHospitalsByDistrict(districtId)) {
                is Resource.Success -> {
                    val response = result.data as GetHospitalByDistrictResponseModel?
                    val districts = if (response?.data != null) listOf(response.data) else emptyList()
                    // Sorting uses lat and lon, but only districtId is sent to the repository.
                    saveHospitals(lat, lon, districts)
                    response?.data?.name?.let { setSelectedDistrictName(it) }
                    _hospitalResponse.value = Resource.Success(districts)
                }
                is Resource.Error -> {
                    // A throwable that is null or not an Exception is replaced with a generic
                    // exception.
                    val error = result.throwable as? Exception ?: Exception("Error fetching data")
                    _hospitalResponse.value = Resource.Error<Any>(error)
                }
                is Resource.Loading -> _hospitalResponse.value = Resource.Loading<Any>()
            }
        }
    }

    fun getHospitalsByLocation(lat: Double, lon: Double, radius: Int) {
        _hospitalResponse.value = Resource.Loading<Any>()
        viewModelScope.launch {
            when (val result = repository.getHospitalsByLocation(lat, lon, radius)) {
                is Resource.Success -> {
                    val response = result.data as GetHospitalsByLocationResponseModel?
                    val districts = response?.data ?: emptyList()
                    // Runs before Success is posted, so observers reacting to Success already find
                    // the new hospitalList.
                    saveHospitals(lat, lon, districts)
                    _hospitalResponse.value = Resource.Success(districts)
                }
                is Resource.Error -> {
                    val error = result.throwable as? Exception ?: Exception("Error fetching data")
                    _hospitalResponse.value = Resource.Error<Any>(error)
                }
                is Resource.Loading -> _hospitalResponse.value = Resource.Loading<Any>()
            }
        }
    }

    private fun saveHospitals(
        latitude: Double,
        longitude: Double,
        districts: List<HospitalDistrict?>
    ) {
        // Null districts, null hospital lists and null hospitals are all dropped.
        val allHospitals = districts.flatMap { it?.hospitals.orEmpty() }
            .filterNotNull()
            .map { HospitalClusterItem(hospital = it) }

        // Sorts the list in place, nearest first from the query point.
        var shortedList = shortHospitalList(latitude, longitude, allHospitals.toMutableList())

        // Keep at most 2000 items and shrink the next request radius accordingly
        if (shortedList.size > 2000) {
            // Because the list is sorted, this keeps the 2000 nearest items.
            shortedList = shortedList.subList(0, 2000)

            // The last item is the farthest of those kept. For example, if it lies 3.5 away, the
            // next radius becomes 2.5.
            val item = shortedList.last()
            requestDistance = MapHelper.calculateDistance(
                lat1 = item.hospital.latitude ?: 0.0,
                lon1 = item.hospital.longitude ?: 0.0,
                lat2 = latitude,
                lon2 = longitude
            ) - 1

        } else {
            // Applies whenever 2000 or fewer items came back, including when the result is empty.
            requestDistance = 10.0
        }

        _hospitalList.value = shortedList
    }

    private fun shortHospitalList(
        lat: Double,
        lon: Double,
        list: MutableList<HospitalClusterItem>
    ): MutableList<HospitalClusterItem> {
        // Lists with zero or one item are returned unchanged, and sortBy keeps the original order
        // when two distances are equal.
        if (list.size > 1) {
            list.sortBy {
                val distance1 = MapHelper.calculateDistance(
                    lat1 = lat,
                    lon1 = lon,
                    lat2 = it.hospital.latitude ?: 0.0,
                    lon2 = it.hospital.longitude ?: 0.0
                )
                distance1
            }
        }

        return list
    }

    /**
     * Measures from selectedLocation instead of the query point, returns a new list and changes no
     * state.
     */
    fun sortByDistance(list: List<HospitalClusterItem>): List<HospitalClusterItem> {
        return list.sortedBy {
            MapHelper.calculateDistance(
                lat1 = selectedLocation.latitude,
                lon1 = selectedLocation.longitude,
                lat2 = it.hospital.latitude ?: 0.0,
                lon2 = it.hospital.longitude ?: 0.0
            )
        }
    }
}
