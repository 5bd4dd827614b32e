/*
 * Fetches mosques near a coordinate and lets the UI search them by text. getMoseques stores the
 * repository's Resource in mosquesModel. mosquesCluster rebuilds cluster items from that
 * Resource's current data on every read. filterMosque searches those items and publishes the
 * matches to filteredModel, so a filter only sees the most recently loaded data.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.model.KibleClusterItem
import com.lorlemex.norlavik.namazmodule.model.MapMosqueModel
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import kotlinx.coroutines.launch

class MosquesViewModel(private val repository: ApiInterface) : ViewModel() {
    private val _mosquesModel = MutableLiveData<Resource<*>>()
    val mosquesModel: LiveData<Resource<*>> get() = _mosquesModel

    private val _filteredModel = MutableLiveData<List<KibleClusterItem>>()
    val filteredModel: LiveData<List<KibleClusterItem>> get() = _filteredModel

    fun getMoseques(lat: Double, long: Double) {
        _mosquesModel.value = Resource.loading(null)

        viewModelScope.launch {
            val moseques = repository.getMosqueList(lat, long)
            _mosquesModel.value = moseques
        }
    }

    /**
     * Matching is case-insensitive on each item's toString(); an empty name matches every item.
     */
    fun filterMosque(name: String) {
        val list = mosquesCluster.filter { it.toString().contains(name, ignoreCase = true) }
        _filteredModel.value = list
    }

    val mosquesCluster: List<KibleClusterItem> get() {
        val list = arrayListOf<KibleClusterItem>()
        // Null data, as during loading, gives an empty list; otherwise data must be a List of
        // MapMosqueModel or the casts throw ClassCastException.
        mosquesModel.value?.data?.let {
            (it as List<*>).let { list1 ->
                list1.forEach { model ->
                    val item = KibleClusterItem(model as MapMosqueModel)
                    list.add(item)
                }
            }
        }
        return list
    }
}
