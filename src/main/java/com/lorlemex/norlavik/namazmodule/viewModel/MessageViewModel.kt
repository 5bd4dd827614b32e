/*
 * Loads messages from the repository into LiveData: getMessages emits a loading Resource, then the
 * Resource the repository returns.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.model.MessageModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import kotlinx.coroutines.launch

class MessageViewModel(private val repository: ApiInterface) : ViewModel() {
    private val _messagesModel = MutableLiveData<Resource<List<MessageModel>>>()
    val messagesModel: LiveData<Resource<List<MessageModel>>> get() = _messagesModel

    fun getMessages() {
        _messagesModel.value = Resource.loading(null)

        // viewModelScope resumes on the main thread, where setting value is allowed, and the
        // request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val apiInfo = repository.getMessages()
            _messagesModel.value = apiInfo
        }
    }
}
