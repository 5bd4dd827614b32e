/*
 * Loads the calendar list through ApiInterface and exposes it as read-only LiveData of Resource.
 * getCalendar first publishes a loading state, then publishes the repository's result.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.model.CalendarModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import kotlinx.coroutines.launch

class CalendarViewModel(private val repository: ApiInterface) : ViewModel() {

    private val _calendarModel = MutableLiveData<Resource<List<CalendarModel>>>()
    val calendarModel: LiveData<Resource<List<CalendarModel>>>
        get() = _calendarModel

    fun getCalendar() {
        _calendarModel.value = Resource.loading(null)
        viewModelScope.launch {
            // Any success or error wrapping comes from the repository. The coroutine is tied to
            // viewModelScope, so clearing the ViewModel stops a pending update.
            val response = repository.getCalendar()
            _calendarModel.value = response
        }
    }
}
