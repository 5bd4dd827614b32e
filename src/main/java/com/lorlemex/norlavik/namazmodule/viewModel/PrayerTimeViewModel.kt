/*
 * Supplies home screen data and monthly prayer times. getHomeData reads a deep link base from
 * AdvertisementManager and passes it with the coordinates to the repository. getPrayerTimeList
 * looks up the selected city and requests its times starting from today's date. Both publish a
 * loading Resource first, then the repository's Resource.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import com.lorlemex.norlavik.namazmodule.view.base.getSelectedCity
import java.time.LocalDate
import kotlinx.coroutines.launch

class PrayerTimeViewModel(private val repository: ApiInterface) : ViewModel() {
    private val _prayerTimeList = MutableLiveData<Resource<List<PrayerTimeModel>>>()
    val prayerTimeList: LiveData<Resource<List<PrayerTimeModel>>> get() = _prayerTimeList

    private val _homeModel = MutableLiveData<Resource<*>>()
    fun getHomeModel(): LiveData<Resource<*>> = _homeModel

    fun getHomeData(lat: Double, long: Double) {
        _homeModel.value = Resource.loading(null)

        viewModelScope.launch {
            val deepLinkBase = AdvertisementManager.getDeepLinkBase()
            val homeModel = repository.getHomeData(latitude = lat, longitude = long, deepLinkBase = deepLinkBase)
            _homeModel.value = homeModel
        }
    }

    fun getPrayerTimeList() {
        _prayerTimeList.value = Resource.loading(null)

        viewModelScope.launch {
            val selectCity = getSelectedCity()
            // With no selected city nothing more is posted, so prayerTimeList stays in the loading
            // state.
            selectCity?.let {
                // LocalDate.now().toString() gives the device's current date in ISO yyyy-MM-dd
                // form.
                val prayerTimeMonthlyModel = repository.getPrayerTimesMonthly(it.id, LocalDate.now().toString())
                _prayerTimeList.value = prayerTimeMonthlyModel
            }
        }
    }
}
