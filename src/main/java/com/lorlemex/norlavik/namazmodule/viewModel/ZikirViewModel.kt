/*
 * Holds dhikr-type results in LiveData for the UI. getDhikrTypes posts a loading state, then
 * fetches from the ApiInterface in viewModelScope and posts whatever Resource comes back; clear
 * resets both holders to null.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.model.ZikirMainModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import kotlinx.coroutines.launch

class ZikirViewModel(private val repository: ApiInterface): ViewModel() {

    private val _zikirTypes = MutableLiveData<Resource<List<ZikirMainModel>>?>()
    val zikirTypes : LiveData<Resource<List<ZikirMainModel>>?>
        get() = _zikirTypes

    private val _zikirList = MutableLiveData<Resource<ZikirMainModel>?>()
    val zikirList : LiveData<Resource<ZikirMainModel>?>
        get() = _zikirList

    fun clear() {
        _zikirTypes.value = null
        _zikirList.value = null
    }

    fun getDhikrTypes() {
        // Set on the calling thread before the coroutine starts, so observers see loading until
        // the fetched result replaces it.
        _zikirTypes.value = Resource.loading(null)
        viewModelScope.launch {
            val result: Resource<List<ZikirMainModel>> = repository.getDhikrTypes()
            _zikirTypes.value = result
        }
    }
}
