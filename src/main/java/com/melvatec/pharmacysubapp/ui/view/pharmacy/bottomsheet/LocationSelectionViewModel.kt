/*
 * Holds the state for a location selection screen as LiveData backed by private mutable fields,
 * and fills it from DutyPharmacyRepository calls launched in viewModelScope. The city and
 * nearby-pharmacy requests first post Resource.Loading synchronously, then replace it with
 * whatever Resource the repository returns. A successful city load also writes its districts
 * through the repository. District search and saved-district reads post plain lists that the
 * screen observes.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet

import com.melvatec.pharmacysubapp.data.local.DistrictEntity
import android.location.Location
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvatec.pharmacysubapp.data.model.GetCitiesResponse
import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository
import com.melvatec.pharmacysubapp.utils.constants.Resource

import kotlinx.coroutines.launch

class LocationSelectionViewModel(
    private val repository: DutyPharmacyRepository
) : ViewModel() {

    private val TAG = "___"


    /**
     * Typed Resource<out Any> so that both Loading<Any> and repository results with any payload
     * type can be posted to the same field.
     */
    private val _cities = MutableLiveData<Resource<out Any>>()
    val cities: LiveData<Resource<out Any>> get() = _cities

    private val _searchDistrictList = MutableLiveData<List<DistrictEntity>>()
    val searchDistrictList: LiveData<List<DistrictEntity>> get() = _searchDistrictList

    private val _savedDistrictList = MutableLiveData<List<DistrictEntity>>()
    val savedDistrictList: LiveData<List<DistrictEntity>> get() = _savedDistrictList

    private val _pharmacyData = MutableLiveData<Resource<out Any>>()
    val pharmacyDataResponse: LiveData<Resource<out Any>> get() = _pharmacyData


    fun searchDistrict(districtName: String) {
        viewModelScope.launch {
            // Each call posts its own result when it finishes, so overlapping searches are
            // reported in completion order.
            val districtList = repository.searchDistrict(districtName)
            _searchDistrictList.value = districtList
            Log.d(TAG, "searchDistrict:  ${_searchDistrictList.value}")
        }
    }

    fun getSavedDistricts() {
        viewModelScope.launch {
            val districtList = repository.getSavedDistricts()
            _savedDistrictList.value = districtList
        }
        Log.d(TAG, "getSavedDistricts: {${savedDistrictList.value?.size}}")
    }

    /**
     * Only writes through the repository and posts nothing. Observers of savedDistrictList see the
     * change only after getSavedDistricts is called again.
     */
    fun updateDistrictIsSaved(districtId: Int, isSaved: Boolean) {
        viewModelScope.launch {
            repository.updateIsSaved(districtId, isSaved)
        }
    }

    fun getAllCities() {
        // Posting Loading before launching lets observers show progress before the repository call
        // starts.
        _cities.value = Resource.Loading<Any>()
        viewModelScope.launch {

            val response = repository.getCityList()
            _cities.value = response

            if (response is Resource.Success) {
                // The Success payload is cast to GetCitiesResponse, so a success carrying any
                // other type throws here after the result has already been posted.
                repository.saveDistricts(response.data as GetCitiesResponse)
            }
        }
    }

    fun getDistrictByLatLon(location: Location) {
        _pharmacyData.value = Resource.Loading<Any>()
        viewModelScope.launch {
            // Latitude and longitude come from the Location, and the fixed 10000 is passed as the
            // third argument.
            _pharmacyData.value = repository.getDutyPharmaciesWithLatLon(location.latitude,location.longitude,10000)
            Log.d(TAG, " _locationDistrictName.value: \$ _locationDistrictName.value")
        }
    }

    fun deleteSearchDistrictList() {
        // An empty list is posted rather than null, so observers always receive a non-null list
        // after clearing.
        _searchDistrictList.value = emptyList()
    }

}
