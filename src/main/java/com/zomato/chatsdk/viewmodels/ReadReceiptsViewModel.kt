package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.curator.ReadRecieptsCurator
import com.zomato.chatsdk.repositories.ReadReceiptsRepository
import kotlinx.coroutines.launch

/**
 * The readers of a message. Each state goes out paired with the message id it was asked for, so a
 * screen can tell a result for another message from its own.
 */
class ReadReceiptsViewModel(
    private val repository: ReadReceiptsRepository,
    val curator: ReadRecieptsCurator
) : ViewModel() {

    private val readReceipts = MutableLiveData<Pair<String?, ApiResponse<ReadReceiptsResponse>>>()
    val readReceiptsLiveData: LiveData<Pair<String?, ApiResponse<ReadReceiptsResponse>>> = readReceipts

    /** Loading first; then the server's answer. A missing conversation id is sent empty. */
    fun fetchReadReceipts(messageId: String, conversationId: String?) {
        readReceipts.value = Pair(messageId, ApiResponse.loading())
        viewModelScope.launch {
            readReceipts.value = Pair(messageId, repository.getReadReceipts(messageId, conversationId.orEmpty()))
        }
    }

    class Factory(
        private val repository: ReadReceiptsRepository,
        private val curator: ReadRecieptsCurator
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ReadReceiptsViewModel(repository, curator) as T
    }
}
