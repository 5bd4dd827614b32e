/*
 * Holds three observable states for location screens: a city search result list, a single location
 * resolved from coordinates, and a location service flag. Fetch methods publish a loading Resource
 * at once, then replace it with whatever Resource the repository returns when the coroutine on
 * viewModelScope resumes. Callers set the flag directly, with no repository call.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import kotlinx.coroutines.launch

class LocationViewModel(private val repository: ApiInterface) : ViewModel() {
    private val _cityListModel = MutableLiveData<Resource<List<LocationModel>>>()
    val cityListModel: LiveData<Resource<List<LocationModel>>> get() = _cityListModel

    private val _locationService = MutableLiveData<Resource<*>>()
    val locationService: LiveData<Resource<*>> get() = _locationService

    private val _locationModel = MutableLiveData<Resource<LocationModel>>()
    val locationModel: LiveData<Resource<LocationModel>> get() = _locationModel


    /**
     * Marks the flag as pending with no data; setLocationService later replaces it with the
     * Boolean status.
     */
    fun setLocationServiceLoading() {
        _locationService.value = Resource.loading(null)
    }

    fun setLocationService(status: Boolean) {
        _locationService.value = Resource.success(status)
    }

    /**
     * Repeated calls do not cancel earlier ones, so observers see whichever response finishes
     * last.
     */
    fun getLocationLatLng(lat: Double, lang: Double) {
        _locationModel.value = Resource.loading(null)

        viewModelScope.launch {
            val cityListModel = repository.getLocationLatLng(lat, lang)
            _locationModel.value = cityListModel
        }
    }

    fun filterCities(name: String) {
        _cityListModel.value = Resource.loading(null)

        viewModelScope.launch {
            val cityListModel = repository.getCities(name)
            _cityListModel.value = cityListModel
        }
    }
}
