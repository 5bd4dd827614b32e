/*
 * Loads the names list from the repository into LiveData: getNames emits a loading Resource at
 * once, then replaces it with the repository's Resource.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.model.NamesModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import kotlinx.coroutines.launch

class NamesViewModel(private val repository: ApiInterface) : ViewModel() {
    private val _namesModel = MutableLiveData<Resource<List<NamesModel>>>()
    val namesModel: LiveData<Resource<List<NamesModel>>> get() = _namesModel

    fun getNames() {
        _namesModel.value = Resource.loading(null)

        // Each call starts a new coroutine without cancelling earlier ones; the last to finish
        // sets the final value.
        viewModelScope.launch {
            val names = repository.getNames()
            _namesModel.value = names
        }
    }
}
