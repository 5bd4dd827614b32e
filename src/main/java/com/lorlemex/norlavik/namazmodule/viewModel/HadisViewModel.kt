/*
 * Holds three independent LiveData streams (hadis, dua and verse), each filled from a different
 * ApiInterface call. Every getter follows the same pattern: it sets a loading Resource
 * synchronously, then replaces it in a coroutine with whatever Resource the repository returns. No
 * state is shared between the streams. Repeated calls launch separate coroutines, so the last
 * response to arrive wins.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.model.HadisModel
import com.lorlemex.norlavik.namazmodule.model.PrayerModel
import com.lorlemex.norlavik.namazmodule.model.VerseModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import kotlinx.coroutines.launch

class HadisViewModel(private val repository: ApiInterface) : ViewModel() {

    private val _hadisModel = MutableLiveData<Resource<List<HadisModel>>>()
    val hadisModel: LiveData<Resource<List<HadisModel>>> get() = _hadisModel

    /**
     * The dua stream is filled from the random daily-content call and carries PrayerModel items.
     */
    private val _duaModel = MutableLiveData<Resource<List<PrayerModel>>>()
    val duaModel: LiveData<Resource<List<PrayerModel>>> get() = _duaModel

    private val _verseModel = MutableLiveData<Resource<List<VerseModel>>>()
    val verseModel: LiveData<Resource<List<VerseModel>>> get() = _verseModel


    fun getHadis() {
        _hadisModel.value = Resource.loading(null)
        viewModelScope.launch {
            val response = repository.getHadis()
            _hadisModel.value = response
        }
    }

    fun getDua() {
        _duaModel.value = Resource.loading(null)
        viewModelScope.launch {
            // The result is assigned as returned, including any error Resource.
            val response = repository.getDailyContentRandom()
            _duaModel.value = response
        }
    }

    fun getVerse() {
        _verseModel.value = Resource.loading(null)
        viewModelScope.launch {
            // The verse stream comes from its own daily-content call and does not depend on getDua
            // having run.
            val response = repository.getDailyContentVerse()
            _verseModel.value = response
        }
    }

}
