/*
 * Loads the prayer list from the repository, with the backing field _prayList exposed as
 * prayResult. getPrayList emits a loading Resource, then the repository's Resource, which is set
 * on the main thread by viewModelScope.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import kotlinx.coroutines.launch

class PrayViewModel(private val repository: ApiInterface) : ViewModel() {
    private val _prayList = MutableLiveData<Resource<List<PrayMainModel>>>()
    val prayResult: LiveData<Resource<List<PrayMainModel>>> get() = _prayList

    fun getPrayList() {
        // Set synchronously, so observers see loading before the request starts.
        _prayList.value = Resource.loading(null)

        viewModelScope.launch {
            val pray = repository.getPrayList()
            _prayList.value = pray
        }
    }
}
